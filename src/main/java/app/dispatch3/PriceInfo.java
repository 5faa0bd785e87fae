/*
 * Holds one product's display price, currency code and numeric amount, read at construction from
 * Play Billing ProductDetails. One-time products use their purchase offer, and subscriptions use
 * the first offer's last pricing phase. Any exception while reading is swallowed, so fields can
 * stay null or 0.0.
 */
package app.dispatch3;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public final class PriceInfo {
    public String formattedPrice;
    public String currencyCode;
    public double amount;

    public PriceInfo(boolean isProduct, ProductDetails productDetails) {
        try {
            if (isProduct) {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                this.formattedPrice = offerDetails.getFormattedPrice();
                this.currencyCode = offerDetails.getPriceCurrencyCode();
                // Divides micros by one million, so 4990000 micros gives 4.99.
                this.amount = offerDetails.getPriceAmountMicros() / 1E6;
            } else {
                // Throws when there are no subscription offers, because get(0) on an empty or null
                // list fails. The exception is caught below, and the fields stay unset.
                List pricingPhases = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                // Takes the last phase in the list, which follows any earlier phases of that
                // offer.
                ProductDetails.PricingPhase pricePhaseData = (ProductDetails.PricingPhase) pricingPhases.get(pricingPhases.size() - 1);
                this.formattedPrice = pricePhaseData.getFormattedPrice();
                this.currencyCode = pricePhaseData.getPriceCurrencyCode();
                this.amount = pricePhaseData.getPriceAmountMicros() / 1E6;
            }
        } catch (Exception ignore) {
            // parsing failed
        }
    }
}
