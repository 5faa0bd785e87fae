// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

/** Told whether the client connected. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
