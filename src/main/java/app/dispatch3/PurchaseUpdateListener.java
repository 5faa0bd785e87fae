package app.dispatch3;

/**
 * The listener the billing client reports purchases to; kind names the use. While billing
 * answers unpaid no purchase reaches it.
 */
public final class PurchaseUpdateListener {
    public final int kind;

    public PurchaseUpdateListener(int kind) {
        this.kind = kind;
    }
}
