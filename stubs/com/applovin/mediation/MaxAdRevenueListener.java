// Stand-in for com.applovin.mediation.MaxAdRevenueListener (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** Told of the revenue of a shown MAX ad. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
