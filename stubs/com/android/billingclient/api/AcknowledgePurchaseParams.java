// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

/** The parameters of a AcknowledgePurchase call. */
public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Builds the parameters. */
    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // A null token is accepted here; Play Billing's build throws IllegalArgumentException
            // when no purchase token was set.
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
