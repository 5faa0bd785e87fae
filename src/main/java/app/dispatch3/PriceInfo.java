package app.dispatch3;

import g1.g_2;
import g1.h_2;
import g1.i;
import g1.j_2;

import java.util.ArrayList;

public final class PriceInfo {
    public String formattedPrice;
    public String currencyCode;
    public double amount;

    /**
     * Any parse failure is swallowed. The fields then stay null and amount stays 0.
     */
    public PriceInfo(boolean isProduct, j_2 productDetails) {
        try {
            if (isProduct) {
                g_2 offerDetails = productDetails.a();
                this.formattedPrice = offerDetails.a;
                this.currencyCode = offerDetails.c;
                // Prices come in micros: 4990000 becomes 4.99.
                this.amount = offerDetails.b / 1E6;
            } else {
                ArrayList pricingPhases = ((i) productDetails.h.get(0)).b.a;
                // Subscriptions use the last pricing phase of the first offer. An empty list
                // throws here, and the catch below absorbs it.
                h_2 pricePhaseData = (h_2) pricingPhases.get(pricingPhases.size() - 1);
                this.formattedPrice = pricePhaseData.a;
                this.currencyCode = pricePhaseData.c;
                this.amount = pricePhaseData.b / 1E6;
            }
        } catch (Exception ignore) {
            // parsing failed
        }
    }
}
