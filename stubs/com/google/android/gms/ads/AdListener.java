// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

/** Receives banner and native ad events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
