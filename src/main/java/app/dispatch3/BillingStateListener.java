package app.dispatch3;

import android.content.Context;

import support.BillingConnection;

/**
 * Keeps BillingManager.purchaseState in step with the billing connection: 3 once it is set up,
 * 1 when setting up failed or the service went away. kind names the use.
 */
public final class BillingStateListener implements BillingConnection.StateListener {
    public final Context context;
    public final int kind;

    public BillingStateListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // 0 is OK; every other code leaves billing unavailable.
        BillingManager.purchaseState = responseCode == 0 ? 3 : 1;
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.purchaseState = 1;
    }
}
