// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

/** Told whether a purchase was consumed. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
