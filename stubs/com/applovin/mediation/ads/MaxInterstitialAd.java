// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import android.app.Activity;

/** A MAX interstitial: loads at once, a show reports displayed, then hidden. */
public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void showAd(Activity activity) {
        show();
    }
}
