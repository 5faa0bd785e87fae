// Stand-in for com.google.android.gms.ads.OnPaidEventListener (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

/** Receives the value of a paid ad event. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
