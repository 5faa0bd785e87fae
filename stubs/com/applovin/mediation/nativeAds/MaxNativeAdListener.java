// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdListener (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** Events of a MAX native ad loader; each does nothing unless overridden. */
public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    public void onNativeAdClicked(MaxAd ad) {
    }
}
