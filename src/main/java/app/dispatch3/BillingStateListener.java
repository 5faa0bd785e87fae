/*
 * Turns the two billing connection callbacks into the shared static BillingManager.purchaseState,
 * which is the only state either callback writes.
 */
package app.dispatch3;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Keeps BillingManager.purchaseState in step with the billing connection: 3 once it is set up,
 * 1 when setting up failed or the service went away. kind names the use.
 */
public final class BillingStateListener implements BillingClientStateListener {
    public final Context context;
    public final int kind;

    public BillingStateListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // OK is the only code that leaves billing usable; every other code leaves it unavailable.
        BillingManager.purchaseState = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ? 3 : 1;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection counts the same as a failed setup; only a later setup that ends OK
        // sets the state back to 3.
        BillingManager.purchaseState = 1;
    }
}
