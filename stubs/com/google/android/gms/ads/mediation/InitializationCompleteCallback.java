// Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

/** Told by an adapter whether it started. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
