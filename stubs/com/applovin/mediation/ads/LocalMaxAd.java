// Stand-in for the ad object the AppLovin MAX SDK delivers to its listeners: a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;

/** The ad a stand-in load delivers: no network; a shown ad earns 0.001 USD. */
public final class LocalMaxAd implements MaxAd {
    private final String adUnitId;

    public LocalMaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public String getNetworkPlacement() {
        return "";
    }

    @Override
    public double getRevenue() {
        // A fixed 0.001 for every ad; ads from the SDK report each impression's estimated revenue.
        return 0.001;
    }

    @Override
    public String getRevenuePrecision() {
        return "";
    }
}
