// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** The reward of a MAX rewarded ad. */
public interface MaxReward {
    String getLabel();

    int getAmount();
}
