// Stand-in for com.google.android.gms.internal.play_billing.zze (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/** Logging and result helpers of the library. */
public final class zze {
    /** Logs a warning. */
    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }

    /** The billing result an activity returned: its RESPONSE_CODE extra, or ERROR when there is none. */
    public static BillingResult zzf(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzl(tag, "Got null intent!");
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR)
                    .setDebugMessage("An internal error occurred.").build();
        }
        Bundle extras = intent.getExtras();
        return BillingResult.newBuilder()
                .setResponseCode(extras.getInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR))
                .setDebugMessage(extras.getString("DEBUG_MESSAGE", "")).build();
    }
}
