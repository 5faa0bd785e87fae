/*
 * All five fields are final and set in one constructor call, with no checks on the strings. The
 * banner and interstitial loaders read adUnitId and adString from it.
 */
package ads.scar.model;

/**
 * What a SCAR request is for: the placement, the query it answers, the ad unit and the ad string
 * the bid returned.
 */
public final class AdRequestInfo {
    public final String placementId;
    public final String queryId;
    public final String adUnitId;
    public final String adString;
    public final int videoLengthMs;

    public AdRequestInfo(String placementId, String queryId, String adUnitId, String adString, int videoLengthMs) {
        this.placementId = placementId;
        this.queryId = queryId;
        this.adUnitId = adUnitId;
        this.adString = adString;
        this.videoLengthMs = videoLengthMs;
    }
}
