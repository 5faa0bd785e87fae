// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

/** What one mediation adapter reported for a response; the stand-in reports no ad source. */
public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceName;
    private final String adSourceInstanceId;

    public AdapterResponseInfo(String adapterClassName, String adSourceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.adSourceName = adSourceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }
}
