// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

import java.util.List;

/** Receives the purchases the store holds. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
