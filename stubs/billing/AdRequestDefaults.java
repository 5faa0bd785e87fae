// Stand-in for the Play Billing library's fixed results (BillingResults); no SDK.
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class AdRequestDefaults {
    /** The result reported when the billing service does not answer in time. */
    public static final BillingResult SERVICE_TIMEOUT = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
            .setDebugMessage("Timeout communicating with service.")
            .build();

    private AdRequestDefaults() {
    }
}
