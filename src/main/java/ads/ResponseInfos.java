/*
 * Null-safe reader of ad response fields. adapterName never returns null, so callers such as
 * RevenueReporter can concatenate its result without checks.
 */
package ads;

import com.google.android.gms.ads.ResponseInfo;

/**
 * Reads the parts of an ad response that the revenue reports need.
 */
public final class ResponseInfos {
    private ResponseInfos() {
    }

    /**
     * Class name of the mediation adapter that served the ad, or "" when the response or the name
     * is missing.
     */
    public static String adapterName(ResponseInfo responseInfo) {
        if (responseInfo == null) {
            return "";
        }
        String name = responseInfo.getMediationAdapterClassName();
        return name == null ? "" : name;
    }
}
