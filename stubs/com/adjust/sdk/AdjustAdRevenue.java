// Stand-in for com.adjust.sdk.AdjustAdRevenue (Adjust SDK): a plain local replacement; no network, no SDK.
package com.adjust.sdk;

/** One ad revenue record. */
public class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenueNetwork;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
        this.adRevenueNetwork = adRevenueNetwork;
    }
}
