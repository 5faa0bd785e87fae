// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the result of an Ad Manager interstitial load. */
public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
