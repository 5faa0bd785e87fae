/*
 * Looks up store product details and launches Play Billing purchases for a fixed set of
 * subscription and coin products, and formats their cached prices for display. startPurchase takes
 * a product id, finds its ProductDetails in productDetailsCache, records the id in
 * pendingProductId, and calls launchBillingFlow, first with a subscription offer token and then,
 * if that throws, without one. queryProductDetails sends asynchronous detail queries and guards
 * against repeats with one state flag for "inapp" and one for "subs". Shared state lives in static
 * fields, so every caller sees the same caches and pending id. Failures surface through
 * showPurchaseError, which posts an error task to the current activity.
 */
package app.dispatch3;

import app.query.ProductQueryListener;

import ads.Action;

import app.callbacks.ForceSplashActivity;

import app.products.ProductItem;

import app.listeners.TaggedListener;

import app.listener.ActivityTask;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.facebook.appevents.m_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BillingManager {
    public static MainApplication application;
    public static final ProductItem vipYearProduct = new ProductItem("women_vip_year", "29.99", 2);
    public static final ProductItem vipMonthProduct = new ProductItem("women_vip_month", "4.99", 2);
    public static final ProductItem vipWeekProduct = new ProductItem("women_vip_week", "1.99", 2);
    public static final ProductItem coin200Product = new ProductItem("women_coin_200", "0.49", 2);
    public static final ProductItem coin500Product = new ProductItem("women_coin_500", "0.99", 2);
    public static final ProductItem coin1100Product = new ProductItem("women_coin_1100", "1.99", 2);
    public static final ProductItem coin1800Product = new ProductItem("women_coin_1800", "2.99", 2);
    public static final ProductItem coin4000Product = new ProductItem("women_coin_4000", "5.99", 2);
    public static final ProductItem coin7200Product = new ProductItem("women_coin_7200", "9.99", 2);
    /**
     * Holds seven entries: the last six match the coin products above, and the leading 50 has no
     * product here.
     */
    public static final int[] coinAmounts = {50, 200, 500, 1100, 1800, 4000, 7200};
    public static Action billingClient;
    public static boolean isUpgrade;
    /**
     * Written by startPurchase just before the flow starts and read back by launchBillingFlow for
     * its event bundle, so it names the product of the latest attempt, including a failed one.
     */
    public static String pendingProductId = null;
    /**
     * getPriceText shows the store's formatted price only when the cached currency code is in this
     * list.
     */
    public static final List currencyCodes = Arrays.asList(
            "USD", "EUR", "JPY", "GBP", "AUD", "CAD",
            "CHF", "CNY", "HKD", "NZD", "SEK",
            "KRW", "SGD", "NOK", "MXN", "INR",
            "RUB", "ZAR"
    );
    /**
     * Maps a product id to its PriceInfo; getPriceText returns "" for an id with no entry.
     */
    public static final ConcurrentHashMap priceInfoCache = new ConcurrentHashMap();
    /**
     * Maps a product id to its ProductDetails; startPurchase shows an error and stops when the id
     * has no entry.
     */
    public static final ConcurrentHashMap productDetailsCache = new ConcurrentHashMap();

    public static int purchaseState = 1;
    public static TaggedListener purchaseListener;
    /**
     * Query guards read by queryProductDetails: a value of 2 or 3 blocks a new query of that type,
     * and 1 is the starting value.
     */
    public static int inAppQueryState = 1;
    public static int subsQueryState = 1;

    /**
     * Compares each known product's id with the argument, calling equals on the known id so a null
     * argument is allowed; for example "women_coin_500" gives "PRO_C_500". Any id not among the
     * nine products, null included, falls through to "PRO_N".
     */
    public static String productCode(String productId) {
        if (vipYearProduct.productId.equals(productId)) {
            return "PRO_Y";
        } else if (vipMonthProduct.productId.equals(productId)) {
            return "PRO_M";
        } else if (vipWeekProduct.productId.equals(productId)) {
            return "PRO_W";
        } else if (coin200Product.productId.equals(productId)) {
            return "PRO_C_200";
        } else if (coin500Product.productId.equals(productId)) {
            return "PRO_C_500";
        } else if (coin1100Product.productId.equals(productId)) {
            return "PRO_C_1100";
        } else if (coin1800Product.productId.equals(productId)) {
            return "PRO_C_1800";
        } else if (coin4000Product.productId.equals(productId)) {
            return "PRO_C_4000";
        } else if (coin7200Product.productId.equals(productId)) {
            return "PRO_C_7200";
        }
        return "PRO_N";
    }

    /**
     * Builds a flow for exactly one product. When useOffer is true and no usable offer token is
     * found, it throws IllegalArgumentException before anything is launched. startPurchase catches
     * that and calls again with useOffer false. A non-zero response from the client shows the
     * purchase error, while exceptions from the launch call itself reach the caller.
     */
    public static void launchBillingFlow(ForceSplashActivity activity, ProductDetails productDetails, boolean useOffer) {
        ArrayList paramsList = new ArrayList();
        if (useOffer) {
            String tag = "";
            // For a one-time "inapp" product Play Billing returns null here, so the loop is
            // skipped and the empty-token check below throws.
            List offerDetailsList = productDetails.getSubscriptionOfferDetails();
            if (offerDetailsList != null) {
                // Takes the first offer with a non-empty token and ignores null entries and any
                // later offers.
                for (ProductDetails.SubscriptionOfferDetails detail : (List<ProductDetails.SubscriptionOfferDetails>) offerDetailsList) {
                    if (detail != null) {
                        String token = detail.getOfferToken();
                        if (!TextUtils.isEmpty(token)) {
                            tag = token;
                            break;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(tag)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            // setProductDetails replaces the offer token with the one-time offer's, when it has one.
            paramsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setOfferToken(tag).setProductDetails(productDetails).build());
        } else {
            // In the fallback path no offer token is searched for. Only the one-time offer's token
            // can be set.
            paramsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails).build());
        }

        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();

        // The bundle carries pendingProductId, which startPurchase sets just before calling this
        // method.
        Bundle adParams = new Bundle();
        adParams.putString("PI", pendingProductId);
        m_2.a(application, "V_L_B_F_S", adParams);

        // Response code 0 is BillingResponseCode.OK; any other code, such as a user-cancel or an
        // unavailable item, shows the error.
        if (((BillingClient) ActionHandler.getAppInstance().target).launchBillingFlow(activity, flowParams).getResponseCode() != 0) {
            showPurchaseError();
        }
    }

    /**
     * For a cached entry with currency "USD" this returns its formatted price, for example
     * "$4.99". For a currency outside the list it joins the code and the double amount, so "BRL"
     * and 24.9 give "BRL24.9". An id with no entry gives "".
     */
    public static String getPriceText(ProductItem product) {
        if (priceInfoCache.containsKey(product.productId)) {
            PriceInfo priceInfo = (PriceInfo) priceInfoCache.get(product.productId);
            if (priceInfo == null || !currencyCodes.contains(priceInfo.currencyCode)) {
                return priceInfo != null ? priceInfo.currencyCode + priceInfo.amount : "";
            }
            return priceInfo.formattedPrice;
        } else {
            return "";
        }
    }

    /**
     * Order matters: the id check and the cache lookup run before any state is touched, so a
     * rejected call leaves pendingProductId and isUpgrade unchanged. needAccount is stored as
     * isUpgrade for whatever code reads it after the flow.
     */
    public static void startPurchase(ForceSplashActivity activity, String productId, boolean needAccount) {
        ProductDetails productDetails;
        if (TextUtils.isEmpty(productId)) {
            showPurchaseError();
            return;
        }
        productDetails = (ProductDetails) productDetailsCache.get(productId);
        if (productDetails == null) {
            showPurchaseError();
            return;
        }
        pendingProductId = productId;
        isUpgrade = needAccount;

        try {
            // Any exception here, not only the missing-token one, triggers the second attempt
            // without an offer token.
            launchBillingFlow(activity, productDetails, true);
        } catch (Exception error) {
            com.facebook.appevents.i.c(application, "doPurchaseFlow has offer token error:" + error.getMessage());

            try {
                // If the second attempt also throws, the error is shown and logged, and the method
                // returns normally.
                launchBillingFlow(activity, productDetails, false);
            } catch (Exception e) {
                showPurchaseError();
                com.facebook.appevents.i.c(application, "doPurchaseFlow don't have offer token error:" + e.getMessage());
            }
        }
    }

    /**
     * Returns without querying for a type other than "inapp" or "subs", for an empty id list, or
     * while that type's state is 2 or 3. Otherwise it sets the state to 2 and sends one batched
     * query, with results handled by ProductQueryListener, which is told whether the batch is
     * "inapp".
     */
    public static void queryProductDetails(String productType, String... productIds) {
        if (!"inapp".equals(productType) && !"subs".equals(productType)) {
            return;
        }

        if (productIds.length == 0) {
            return;
        }
        boolean isInApp = "inapp".equals(productType);
        // This method sets the state to 2 and never clears it, so a later query of the same type
        // goes out only after other code sets the state to a value other than 2 or 3.
        if (isInApp) {
            if (inAppQueryState == 2 || inAppQueryState == 3) {
                return;
            }
            inAppQueryState = 2;
        } else {
            if (subsQueryState == 2 || subsQueryState == 3) {
                return;
            }
            subsQueryState = 2;
        }

        ArrayList paramList = new ArrayList();
        // Each id becomes one product entry of the shared type; a null id makes the null check
        // below throw before the query is sent.
        for (String productId : productIds) {
            ProductItem product = new ProductItem(3);
            product.productId = productId;
            product.productType = productType;

            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (product.productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (product.productType == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            QueryProductDetailsParams.Product detailsParams = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId).setProductType(product.productType).build();
            paramList.add(detailsParams);
        }

        // Every id here shares productType, so the same-type rule of the query always holds.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(paramList).build();
        ((BillingClient) ActionHandler.getAppInstance().target).queryProductDetailsAsync(params, new ProductQueryListener(isInApp));
    }

    /**
     * Posts ActivityTask(app, 1) to the UI thread of MgrLifecycle.currentActivity, so it can be
     * called from any thread. When that activity is not active, nothing is shown, and an exception
     * while posting is logged instead of thrown.
     */
    public static void showPurchaseError() {
        Activity app = MgrLifecycle.currentActivity;
        try {
            if (util.ActivityUtils.isActive(app)) {
                app.runOnUiThread(new ActivityTask(app, 1));
            }
        } catch (Exception e) {
            com.facebook.appevents.i.c(app, "toastErrorMsg error:" + e.getMessage());
        }
    }
}
