// Stand-in for the Facebook SDK's in-app purchase history callback: a plain local replacement; no network, no SDK.
package billing;

/** Runs once the details of the purchase history were queried. */
public class PurchaseHistoryQuery implements Runnable {
    @Override
    public void run() {
    }
}
