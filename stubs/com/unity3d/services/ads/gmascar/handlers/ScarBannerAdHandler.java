// Stand-in for com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.ads.gmascar.handlers;

/** Forwards banner events to the SDK; with no SDK they go nowhere. */
public class ScarBannerAdHandler {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code, String message) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
