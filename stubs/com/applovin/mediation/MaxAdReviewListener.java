// Stand-in for com.applovin.mediation.MaxAdReviewListener (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** Told of the creative id of a MAX ad under review. */
public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
