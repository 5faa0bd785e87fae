// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the result of a rewarded ad load. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
