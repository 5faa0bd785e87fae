// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the result of a rewarded interstitial load. */
public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
