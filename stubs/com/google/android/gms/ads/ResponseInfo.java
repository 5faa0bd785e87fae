// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

/** Information about the response that filled an ad. */
public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getResponseId() {
        return responseId;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    /** The adapter that filled the ad, or null when none is known. */
    public String getMediationAdapterClassName() {
        return loadedAdapterResponseInfo == null ? null : loadedAdapterResponseInfo.getAdapterClassName();
    }
}
