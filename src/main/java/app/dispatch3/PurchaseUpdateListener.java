/*
 * Walks every purchase of a successful flow, skipping those that are not yet paid or have no
 * products, and looks up the first product id with coinsOf. A positive coin count marks a coin
 * pack, which is credited through ModelProp and then consumed. Any other product that
 * BillingManager.productCode does not map to "PRO_N" is saved as the plan and acknowledged. Both
 * paths go through the billing client held as the target of ActionHandler's app instance.
 */
package app.dispatch3;

import android.content.Context;

import app.products.ProductItem;
import app.storage2.PrefUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.code.bibleproject.quiz.ModelProp;

import java.util.List;

/**
 * The listener the billing client reports the end of a purchase flow to; kind names the use.
 * A flow that ends unpaid changes nothing. A paid coin pack adds its coins and is consumed; a paid VIP plan is
 * stored as the last product bought (what AdUtil reads as VIP) and acknowledged. The screen that
 * started the purchase is then told: the coin shop's action or the VIP screen's listener.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final int kind;

    public PurchaseUpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An unpaid flow changes nothing: a flow that could not start was already reported by
        // BillingManager.launchBillingFlow, and the store shows its own errors.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        Context context = BillingManager.application;
        // Consume and acknowledge both go through this client, cast from the app instance's
        // target.
        BillingClient client = (BillingClient) ActionHandler.getAppInstance().target;
        for (Purchase purchase : purchases) {
            // a pending purchase is not paid yet
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.getProducts().isEmpty()) {
                continue;
            }
            // Only the first product of a purchase decides how it is handled.
            String productId = purchase.getProducts().get(0);
            String token = purchase.getPurchaseToken();
            int coins = coinsOf(productId);
            // coinsOf returns 0 for every product that is not a pack, so this test is what
            // separates packs from plans.
            if (coins > 0) {
                ModelProp.addCoin(context, coins);
                // consumed, so the pack can be bought again
                client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), (result, t) -> {
                });
                if (BillingManager.billingClient != null) {
                    BillingManager.billingClient.invoke();
                }
            } else if (!"PRO_N".equals(BillingManager.productCode(productId))) {
                // This overwrites whatever product was saved before, so the newest plan bought
                // wins.
                PrefUtil.saveValue(context, "r_g_b_f", "k_l_p_i", productId, "");
                // An already acknowledged purchase is skipped, so a purchase reported again is not
                // acknowledged twice.
                if (!purchase.isAcknowledged()) {
                    client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), result -> {
                    });
                }
                if (BillingManager.purchaseListener != null) {
                    BillingManager.purchaseListener.invoke();
                }
            }
        }
    }

    /** The coins of a coin pack, in the order of BillingManager.coinAmounts[1..6]; 0 for any other product. */
    static int coinsOf(String productId) {
        // Index i here maps to coinAmounts[i + 1]. For example, a product equal to
        // coin500Product's id is found at i = 1 and returns coinAmounts[2]. Reordering either
        // array breaks the match.
        ProductItem[] packs = {BillingManager.coin200Product, BillingManager.coin500Product, BillingManager.coin1100Product,
                BillingManager.coin1800Product, BillingManager.coin4000Product, BillingManager.coin7200Product};
        for (int i = 0; i < packs.length; i++) {
            if (packs[i].productId.equals(productId)) {
                return BillingManager.coinAmounts[i + 1];
            }
        }
        return 0;
    }
}
