// Stand-in for Play Billing's BillingClient: a plain local replacement; no network, no SDK. Billing answers unpaid.
package support;

/** The billing client; its connection never comes up, so nothing can be bought. */
public class BillingConnection {
    /** The listener that purchases would be reported to. */
    public final Object purchasesUpdatedListener;

    public BillingConnection(Object purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Connects; the setup ends at once with BILLING_UNAVAILABLE (3). */
    public void startConnection(StateListener listener) {
        listener.onBillingSetupFinished(3);
    }

    /** Told how the connection to the billing service went. */
    public interface StateListener {
        void onBillingSetupFinished(int responseCode);

        void onBillingServiceDisconnected();
    }
}
