// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** The billing client. The stand-in store has no prices and takes no payment: the client connects,
 * lists the products asked for (details built from their ids), ends every purchase flow unpaid
 * (ITEM_UNAVAILABLE, reported both as the result and to the purchases listener) and holds no
 * purchases, unless a test put some there through {@link #setPurchasesForTest}. Answers arrive on
 * the main looper, as the library delivers them. */
public class BillingClient {
    private static final List<Purchase> TEST_PURCHASES = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test-only hook: the purchases the stand-in store reports from then on. Only tests call it;
     * the app never does, so outside tests the store holds no purchases.
     */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.clear();
            if (purchases != null) {
                TEST_PURCHASES.addAll(purchases);
            }
        }
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Connects at once and always reports OK; Play Billing passes through CONNECTING and can
        // report a failed setup or onBillingServiceDisconnected.
        connectionState = ConnectionState.CONNECTED;
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    /** Details for each product asked for, built from its id and type; no prices. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready"), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** No payment can be taken: the flow ends unpaid with ITEM_UNAVAILABLE. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Readiness is not checked here; Play Billing gives SERVICE_DISCONNECTED when the client
        // is not connected.
        BillingResult unpaid = result(BillingResponseCode.ITEM_UNAVAILABLE, "Purchases are not available in this build");
        if (purchasesUpdatedListener != null) {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(unpaid, null));
        }
        return unpaid;
    }

    /** The purchases of the given type: none, unless a test set some. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (TEST_PURCHASES) {
            // Neither readiness nor the product type in params is checked, so every test purchase
            // is returned, unlike Play Billing, which lists only purchases of the asked type.
            purchases = new ArrayList<>(TEST_PURCHASES);
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Always OK here, even when not connected, where Play Billing reports
        // SERVICE_DISCONNECTED.
        post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        post(() -> listener.onConsumeResponse(result(BillingResponseCode.OK, ""), params.getPurchaseToken()));
    }

    /** Builds the client. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // No listener check here; Play Billing's build throws IllegalArgumentException without
            // a purchases listener.
            return new BillingClient(listener);
        }
    }

    /** The response codes of billing calls. */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    /** The product types. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** The connection states of the client. */
    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }
}
