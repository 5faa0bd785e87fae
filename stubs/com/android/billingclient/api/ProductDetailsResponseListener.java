// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

import java.util.List;

/** Receives the details of queried products. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
