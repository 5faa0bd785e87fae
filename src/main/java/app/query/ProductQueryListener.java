/*
 * Handles the billing library's product-details callback for one product type. On a successful
 * response it fills BillingManager's two static caches, both keyed by product id, and then writes
 * the outcome into the query-state field of its own type, inapp or subs. The listener keeps no
 * state besides its type flag.
 */
package app.query;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import app.dispatch3.BillingManager;
import app.dispatch3.PriceInfo;

/**
 * Receives the store's answer to a product-details query: caches each product's details and
 * price under its id, and marks the query of that product type done (3) or open again (1).
 */
public final class ProductQueryListener implements ProductDetailsResponseListener {

    // true for the coin packs ("inapp"), false for the VIP subscriptions ("subs")
    public final boolean isInApp;

    public ProductQueryListener(boolean isInApp) {
        this.isInApp = isInApp;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // A null list counts as a failure even when the response code is OK, so the loop never
        // walks a null list.
        boolean ok = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && productDetailsList != null;
        if (ok) {
            for (ProductDetails details : productDetailsList) {
                // Details are cached whether or not a price was found; a product id that comes
                // back again overwrites its earlier entry.
                BillingManager.productDetailsCache.put(details.getProductId(), details);
                PriceInfo price = new PriceInfo(isInApp, details);
                // a product the store gave no price for keeps showing the default price
                if (price.formattedPrice != null) {
                    BillingManager.priceInfoCache.put(details.getProductId(), price);
                }
            }
        }
        // A failed query may be asked again; a done one is not asked twice.
        int state = ok ? 3 : 1;
        // Only the state field of this listener's product type changes; the other type's query
        // state is left as it is.
        if (isInApp) {
            BillingManager.inAppQueryState = state;
        } else {
            BillingManager.subsQueryState = state;
        }
    }
}
