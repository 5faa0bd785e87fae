// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

/** Told whether a purchase was acknowledged. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
