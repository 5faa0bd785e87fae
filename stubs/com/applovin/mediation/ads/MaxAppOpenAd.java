// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import android.content.Context;

/** A MAX app-open ad: loads at once, a show reports displayed, then hidden. */
public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void showAd() {
        show();
    }
}
