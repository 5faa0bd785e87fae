// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** A loaded MAX ad. */
public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();

    String getRevenuePrecision();
}
