// Stand-in for the Facebook SDK's Play Billing client wrapper (purchase logging): a plain local replacement; no network, no SDK.
package billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Queries purchases for logging; here there are none. */
public class BillingClientWrapper {
    /** Product ids found in the purchase history; always empty here. */
    public final Set<String> historyPurchaseSet = new HashSet<>();

    /** Queries the details of productIds; none are found, and the query runs at once. */
    public void queryDetails(ArrayList<String> productIds, PurchaseHistoryQuery query) {
        query.run();
    }
}
