// Stand-in for Play Billing's BillingClient.Builder (placed in this package by the shrinker): a plain local replacement; no network, no SDK.
package androidx.emoji2.text;

import android.content.Context;

import support.BillingConnection;

/** Builds the billing client: a holds the pending-purchases setting, c the purchases listener. */
public class e_2 {
    public final Context context;
    public Object a;
    public Object c;

    public e_2(Context context) {
        this.context = context;
    }

    /** Builds the client. */
    public BillingConnection a() {
        return new BillingConnection(c);
    }
}
