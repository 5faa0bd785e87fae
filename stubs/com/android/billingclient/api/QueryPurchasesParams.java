// Stand-in for com.android.billingclient.api.QueryPurchasesParams (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

/** The parameters of a QueryPurchases call. */
public final class QueryPurchasesParams {
    private final String productType;

    QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getProductType() {
        return productType;
    }

    /** Builds the parameters. */
    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
