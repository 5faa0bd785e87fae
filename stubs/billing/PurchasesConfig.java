// Stand-in for Play Billing's PendingPurchasesParams: a plain local replacement; no network, no SDK.
package billing;

/** Which pending purchases the billing client accepts; kind names the choice. */
public class PurchasesConfig {
    public final int kind;

    public PurchasesConfig(int kind) {
        this.kind = kind;
    }
}
