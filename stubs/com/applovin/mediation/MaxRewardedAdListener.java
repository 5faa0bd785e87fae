// Stand-in for com.applovin.mediation.MaxRewardedAdListener (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** Events of a MAX rewarded ad. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
