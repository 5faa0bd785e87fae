// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Events an adapter reports for its ad. */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);

    void onUserEarnedReward(RewardItem rewardItem);

    void onVideoStart();

    void onVideoComplete();
}
