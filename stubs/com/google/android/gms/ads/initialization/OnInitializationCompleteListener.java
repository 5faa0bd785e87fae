// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.initialization;

/** Told when SDK start-up has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
