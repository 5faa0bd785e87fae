// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An Ad Manager interstitial; behaves as the plain interstitial. */
public abstract class AdManagerInterstitialAd extends InterstitialAd {
    protected AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
