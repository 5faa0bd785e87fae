// Stand-in for com.android.billingclient.api.ProxyBillingActivityV2 (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** The library's activity for its alternative-billing dialog; it keeps the receiver of the dialog's result. */
public class ProxyBillingActivityV2 extends Activity {
    /** Receives the dialog's result. */
    public ResultReceiver d;
}
