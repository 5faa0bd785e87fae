// Stand-in for a Play Billing library response listener (result plus list); no SDK.
package handlers;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzco;

public interface BillingResultListener {
    void onResult(BillingResult result, zzco list);
}
