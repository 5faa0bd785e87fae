// Stand-in for the Play Billing library's client internals that timed-out calls report to: the
// report is dropped (nothing leaves the process), and the purchase listener is held by its
// broadcast manager; no SDK.
package billing;

import com.android.billingclient.api.BillingResult;

public class AdRequestHolder {
    /** Holds the listener that purchase updates go to. */
    public static class BroadcastManager {
        public Object listener;
    }

    public final BroadcastManager broadcastManager = new BroadcastManager();

    /** Records a failed call for the library's own logging; nothing is recorded here. */
    public void report(int type, int reason, BillingResult result) {
    }
}
