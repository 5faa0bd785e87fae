// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

import java.util.List;

/** Told of the outcome of a purchase flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
