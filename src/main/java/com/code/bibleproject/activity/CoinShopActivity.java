/*
 * Shows the coin shop. onCreate binds the pack views and fills them in: coin amounts come from
 * BillingManager.coinAmounts, prices from the billing product items, and bonus labels from
 * bonusPercents. Every click then goes through one onClick handler. Pack clicks go to
 * purchaseProduct, which starts a purchase only when both BillingManager state fields read 3. The
 * ad row goes through b_2 with callbacks that share a one-element flag. onCreate also starts the
 * billing client or the product query, depending on BillingManager's static state, and the coin
 * count is refreshed at creation and on each resume unless suppressRefresh is set.
 */
package com.code.bibleproject.activity;

import com.code.bibleproject.R;

import app.callback.TaskDispatcher;

import app.ui.AppUtils;

import app.callbacks.ForceSplashActivity;
import app.callbacks.CoinShopTask;
import app.callbacks.FlagSetterCallback;
import com.code.bibleproject.app.callbacks.ShopCallback;

import statusbar.StatusBarUtils;
import app.dispatch3.ActionHandler;
import app.dispatch3.BillingManager;
import app.products.ProductItem;

import app.executor.TaskExecutor;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.app.MainApplication;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CoinShopActivity extends ForceSplashActivity implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;

    // --- Views ---
    public LinearLayout rootLayout;
    public View headerView, progressView, secondaryView, overlayView;

    public LinearLayout backButton;
    public TextView titleText, coinCountText;

    public TextView coinAmountText1, coinAmountText2, coinAmountText3,
            coinAmountText4, coinAmountText5, coinAmountText6, coinAmountText7;
    public TextView priceText1, priceText2, priceText3, priceText4, priceText5, priceText6;
    /**
     * onCreate reads only indices 2 to 6, into bonusText1 to bonusText5, so bonusText1 gets 25 and
     * bonusText5 gets 80; indices 0 and 1 are not read anywhere in this class.
     */
    public final int[] bonusPercents = new int[]{0, 0, 25, 37, 50, 66, 80};

    public RelativeLayout watchAdLayout, coinPack1Layout, coinPack2Layout, coinPack3Layout,
            coinPack4Layout, coinPack5Layout, coinPack6Layout;
    public TextView bonusText1, bonusText2, bonusText3, bonusText4, bonusText5;

    // While set, onResume does not refresh the coin count
    public boolean suppressRefresh = false;

    @Override
    public final void finishWithoutSplash() {
    }

    /**
     * Calls QuizActivity.animateViewAlongCurve with progressView, headerView and overlayView over
     * 600 ms, handing it two CoinShopTask callbacks built with codes 3 and 4. Separately it
     * schedules a third CoinShopTask, code 5, on TaskExecutor to run 100 ms later, without waiting
     * for the animation.
     */
    public final void startEntranceAnimation() {

        CoinShopTask taskCallback = new CoinShopTask(this, 3);
        CoinShopTask taskCallback1 = new CoinShopTask(this, 4);
        QuizActivity.animateViewAlongCurve(progressView, headerView, overlayView,
                600L,
                taskCallback, taskCallback1);

        TaskExecutor.INSTANCE.schedule(new CoinShopTask(this, 5), 100L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void finish() {
        super.finish();
        // overridePendingTransition must come after super.finish() to replace this exit's
        // transition: 0 gives the screen underneath no enter animation, while this one leaves with
        // the fade-slide-right animation.
        overridePendingTransition(0, R.anim.anim_fade_slide_right_out);
    }

    /**
     * Uses the billing price text when there is one. If it is null or empty, it falls back to the
     * item's price formatted into the coin-price string.
     */
    public final String getPriceLabel(ProductItem item) {
        String text = BillingManager.getPriceText(item);
        if (text == null || text.isEmpty()) {
            return String.format(getResources().getString(R.string.str_coin_value_price), item.price);
        }
        return text;
    }

    /**
     * Needs both BillingManager.purchaseState and inAppQueryState to equal 3. Any other value,
     * including the 1 that onCreate uses to trigger setup or a query, shows a toast and returns
     * without touching billing.
     */
    public final void purchaseProduct(String productId) {
        if (BillingManager.purchaseState != 3
                || BillingManager.inAppQueryState != 3) {
            Toast.makeText(this, getResources().getString(R.string.str_purchase_not_available),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        BillingManager.startPurchase(this, productId, true);
        // The ShopCallback, built with code 1 unlike the code 0 used in the ad flow, goes into
        // BillingManager's static billingClient field only after startPurchase returns, replacing
        // whatever that field held.
        BillingManager.billingClient = new ShopCallback(this, 1);
    }

    /**
     * Skips the text write if coinCountText is not bound yet, but always clears suppressRefresh,
     * so any suppression lasts only until the next call here.
     */
    public final void refreshCoinCount() {
        if (coinCountText != null) {
            coinCountText.setText(String.valueOf(android.support.v4.media.session.a_2.l(this)));
        }
        suppressRefresh = false;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        // Back returns early, so none of the ad or pack branches below run for it.
        if (id == R.id.ll_back) {
            onBackPressed();
            return;
        }

        // When b_2.l returns false, b_2.a and b_2.m are called and a no-ad toast is shown;
        // otherwise b_2.x receives the three callbacks built below.
        if (id == R.id.item_get_coins_cause_ad) {
            m_2.a(this, "C_F_G_C_B_A", null);
            boolean isReady = b_2.l(this);
            if (!isReady) {
                b_2.a(MainApplication.instance, "R_C_S_RE");
                b_2.m(this);
                Toast.makeText(this, R.string.str_no_ad, Toast.LENGTH_SHORT).show();
            } else {
                // The one-element array lets FlagSetterCallback and TaskDispatcher share one
                // mutable boolean; a plain local boolean could not be changed through both
                // objects.
                boolean[] rewarded = {false};
                FlagSetterCallback taskCallback1 = new FlagSetterCallback(rewarded, 0);
                TaskDispatcher taskCallback2 = new TaskDispatcher(10, this, rewarded);
                ShopCallback taskCallback3 = new ShopCallback(this, 0);
                b_2.x(this, "R_C_S_RE", taskCallback1, taskCallback2, taskCallback3);
            }
        } else if (id == R.id.item_pack_1) {
            m_2.a(this, "C_G_C_B_M_1", null);
            // Packs map to products in a fixed order, item_pack_1 to coin200Product through
            // item_pack_6 to coin7200Product, the same order used for the price labels and for the
            // product query in onCreate.
            purchaseProduct(BillingManager.coin200Product.productId);
        } else if (id == R.id.item_pack_2) {
            m_2.a(this, "C_G_C_B_M_2", null);
            purchaseProduct(BillingManager.coin500Product.productId);
        } else if (id == R.id.item_pack_3) {
            m_2.a(this, "C_G_C_B_M_3", null);
            purchaseProduct(BillingManager.coin1100Product.productId);
        } else if (id == R.id.item_pack_4) {
            m_2.a(this, "C_G_C_B_M_4", null);
            purchaseProduct(BillingManager.coin1800Product.productId);
        } else if (id == R.id.item_pack_5) {
            m_2.a(this, "C_G_C_B_M_5", null);
            purchaseProduct(BillingManager.coin4000Product.productId);
        } else if (id == R.id.item_pack_6) {
            m_2.a(this, "C_G_C_B_M_6", null);
            purchaseProduct(BillingManager.coin7200Product.productId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coinshop);

        // This is the same b_2.m call the ad branch makes when its readiness check fails, here
        // made once at creation.
        b_2.m(this);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_color_main), true);

        // --- Find Views ---
        coinCountText = findViewById(R.id.coin_count);
        titleText = findViewById(R.id.tv_shop_title);
        backButton = findViewById(R.id.ll_back);

        headerView = findViewById(R.id.ll_header_layout);
        progressView = findViewById(R.id.view_progress_layout);
        secondaryView = findViewById(R.id.view_progress_layout_2);
        overlayView = findViewById(R.id.view_progress_layout_3);

        coinAmountText1 = findViewById(R.id.tv_coin_value_1);
        coinAmountText2 = findViewById(R.id.tv_coin_value_2);
        coinAmountText3 = findViewById(R.id.tv_coin_value_3);
        coinAmountText4 = findViewById(R.id.tv_coin_value_4);
        coinAmountText5 = findViewById(R.id.tv_coin_value_5);
        coinAmountText6 = findViewById(R.id.tv_coin_value_6);
        coinAmountText7 = findViewById(R.id.tv_coin_value_7);

        priceText1 = findViewById(R.id.item_price_1);
        priceText2 = findViewById(R.id.item_price_2);
        priceText3 = findViewById(R.id.item_price_3);
        priceText4 = findViewById(R.id.item_price_4);
        priceText5 = findViewById(R.id.item_price_5);
        priceText6 = findViewById(R.id.item_price_6);

        watchAdLayout = findViewById(R.id.item_get_coins_cause_ad);
        coinPack1Layout = findViewById(R.id.item_pack_1);
        coinPack2Layout = findViewById(R.id.item_pack_2);
        coinPack3Layout = findViewById(R.id.item_pack_3);
        coinPack4Layout = findViewById(R.id.item_pack_4);
        coinPack5Layout = findViewById(R.id.item_pack_5);
        coinPack6Layout = findViewById(R.id.item_pack_6);

        bonusText1 = findViewById(R.id.tv_coin_bonus_1);
        bonusText2 = findViewById(R.id.tv_coin_bonus_2);
        bonusText3 = findViewById(R.id.tv_coin_bonus_3);
        bonusText4 = findViewById(R.id.tv_coin_bonus_4);
        bonusText5 = findViewById(R.id.tv_coin_bonus_5);

        rootLayout = findViewById(R.id.root_layout);

        // --- Set Content & Listeners ---
        titleText.setText(R.string.str_exchange_shop_coin);
        // Runs after coinCountText is bound above, so the null check inside passes here; it also
        // clears suppressRefresh.
        refreshCoinCount();
        // Seven amount labels read coinAmounts[0] through [6], one more than the six price labels,
        // so coinAmounts needs at least seven entries or this throws
        // ArrayIndexOutOfBoundsException.
        coinAmountText1.setText(String.valueOf(BillingManager.coinAmounts[0]));
        coinAmountText2.setText(String.valueOf(BillingManager.coinAmounts[1]));
        coinAmountText3.setText(String.valueOf(BillingManager.coinAmounts[2]));
        coinAmountText4.setText(String.valueOf(BillingManager.coinAmounts[3]));
        coinAmountText5.setText(String.valueOf(BillingManager.coinAmounts[4]));
        coinAmountText6.setText(String.valueOf(BillingManager.coinAmounts[5]));
        coinAmountText7.setText(String.valueOf(BillingManager.coinAmounts[6]));

        priceText1.setText(getPriceLabel(BillingManager.coin200Product));
        priceText2.setText(getPriceLabel(BillingManager.coin500Product));
        priceText3.setText(getPriceLabel(BillingManager.coin1100Product));
        priceText4.setText(getPriceLabel(BillingManager.coin1800Product));
        priceText5.setText(getPriceLabel(BillingManager.coin4000Product));
        priceText6.setText(getPriceLabel(BillingManager.coin7200Product));

        // str_coin_bonus is used as a format string taking one integer from bonusPercents.
        bonusText1.setText(String.format(getResources().getString(R.string.str_coin_bonus), bonusPercents[2]));
        bonusText2.setText(String.format(getResources().getString(R.string.str_coin_bonus), bonusPercents[3]));
        bonusText3.setText(String.format(getResources().getString(R.string.str_coin_bonus), bonusPercents[4]));
        bonusText4.setText(String.format(getResources().getString(R.string.str_coin_bonus), bonusPercents[5]));
        bonusText5.setText(String.format(getResources().getString(R.string.str_coin_bonus), bonusPercents[6]));

        backButton.setOnClickListener(this);
        watchAdLayout.setOnClickListener(this);
        coinPack1Layout.setOnClickListener(this);
        coinPack2Layout.setOnClickListener(this);
        coinPack3Layout.setOnClickListener(this);
        coinPack4Layout.setOnClickListener(this);
        coinPack5Layout.setOnClickListener(this);
        coinPack6Layout.setOnClickListener(this);

        // Each row clips its drawing to the outline its background provides, so child content does
        // not draw past that shape.
        watchAdLayout.setClipToOutline(true);
        coinPack1Layout.setClipToOutline(true);
        coinPack2Layout.setClipToOutline(true);
        coinPack3Layout.setClipToOutline(true);
        coinPack4Layout.setClipToOutline(true);
        coinPack5Layout.setClipToOutline(true);
        coinPack6Layout.setClipToOutline(true);

        // View.post queues the task on the UI thread instead of running it here, so it runs after
        // onCreate returns.
        rootLayout.post(new CoinShopTask(this, 0));

        // --- Log where the shop was entered from ---
        Intent intent = this.getIntent();
        // Objects.equals tolerates a missing extra: a null or unrecognised value matches no branch
        // and nothing is passed to m_2.a.
        if (intent != null) {
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enterFrom, "Value_Enter_From_Exchange_Shop")) {
                m_2.a(this, "E_C_S_F_E_S", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Quiz_Fragment")) {
                m_2.a(this, "E_C_S_F_Q_F", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Chat_Coin_Btn")) {
                m_2.a(this, "E_C_S_F_C_B", null);
            }
        }

        AppUtils.playBounce(rootLayout);
        AppUtils.fadeIn(this.getWindow().getDecorView());

        // --- Billing setup or in-app product query ---
        int purchaseState = BillingManager.purchaseState;
        // State 1 starts the billing client. State 3 with inAppQueryState 1 queries the six in-app
        // packs. Any other combination does nothing here.
        if (purchaseState == 1) {
            ActionHandler.getAppInstance().initBillingClient(this);
        } else if (purchaseState == 3 && BillingManager.inAppQueryState == 1) {
            // The array is filled in the same pack order as the buttons and price labels before
            // being passed with the "inapp" string.
            String[] productIds = new String[6];
            productIds[0] = BillingManager.coin200Product.productId;
            productIds[1] = BillingManager.coin500Product.productId;
            productIds[2] = BillingManager.coin1100Product.productId;
            productIds[3] = BillingManager.coin1800Product.productId;
            productIds[4] = BillingManager.coin4000Product.productId;
            productIds[5] = BillingManager.coin7200Product.productId;
            BillingManager.queryProductDetails("inapp", productIds);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because only refreshCoinCount clears the flag, a set flag keeps suppressing every resume
        // until some other path calls that method.
        if (!suppressRefresh) refreshCoinCount();
    }
}
