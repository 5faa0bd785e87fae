// Stand-in for com.google.android.gms.ads.query.QueryInfo (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.query;

/** Signals for a bidding request; the stand-in's query is empty. */
public class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
