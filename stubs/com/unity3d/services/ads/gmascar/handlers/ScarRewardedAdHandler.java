// Stand-in for com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.ads.gmascar.handlers;

/** Forwards rewarded events to the SDK; with no SDK they go nowhere. */
public class ScarRewardedAdHandler {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code, String message) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(int code, String message) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onUserEarnedReward() {
    }
}
