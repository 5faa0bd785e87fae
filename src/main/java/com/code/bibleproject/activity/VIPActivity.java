/*
 * Subscription screen for weekly, monthly and yearly plans backed by BillingManager's three
 * products. onCreate fills the plan labels and a summary from BillingManager.getPriceText, falling
 * back to each plan's price when that text is null or empty. It records an event chosen by the
 * "Key_Enter_From" extra and prepares billing based on BillingManager.purchaseState and
 * subsQueryState. A tap on a plan calls purchasePlan, which starts a purchase only when both
 * states are 3. The policy and terms links open their own activities.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;

import app.products.ProductItem;

import statusbar.StatusBarUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.facebook.appevents.m_2;

import app.dispatch3.ActionHandler;
import app.dispatch3.BillingManager;

import app.listeners.TaggedListener;

import java.util.Objects;

public class VIPActivity extends ForceSplashActivity implements View.OnClickListener {

    public TextView monthlyCountText;
    public LinearLayout monthlyPlanLayout;
    public TextView monthlyPriceText;
    public TextView policyLinkText;
    public View restoreView;
    public TextView saveTagText;
    public TextView subtitleText;
    public TextView summaryText;
    public TextView termsLinkText;
    public TextView titleText;
    public View backButton;
    public View footerView;
    public TextView trialText;
    public TextView userCountText;
    public TextView weeklyPriceText;
    public LinearLayout weeklyPlanLayout;
    public TextView yearlyPriceText;
    public LinearLayout yearlyPlanLayout;
    public TextView footnoteText;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.vip_back_btn) {
            super.onBackPressed();
        } else if (id == R.id.weekly_plan_layout) {
            // Each plan passes its own product id. The m_2.a call that follows runs whether or not
            // purchasePlan started a purchase.
            purchasePlan(BillingManager.vipWeekProduct.productId);
            m_2.a(this, "C_VIP_W_B", null);
        } else if (id == R.id.monthly_plan_layout) {
            purchasePlan(BillingManager.vipMonthProduct.productId);
            m_2.a(this, "C_VIP_M_B", null);
        } else if (id == R.id.yearly_plan_layout) {
            purchasePlan(BillingManager.vipYearProduct.productId);
            m_2.a(this, "C_VIP_Y_B", null);
        } else if (id == R.id.policy) {
            // The policy and terms links open their screens on top of this one without closing it.
            startActivity(new Intent(this, PolicyActivity.class));
        } else if (id == R.id.terms) {
            startActivity(new Intent(this, TermsServiceActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_main);
        restoreView = findViewById(R.id.restore_tv);
        restoreView.setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_layout_bg), true);
        backButton = findViewById(R.id.vip_back_btn);
        backButton.setOnClickListener(this);

        titleText = findViewById(R.id.vip_start_title);
        subtitleText = findViewById(R.id.vip_title);
        trialText = findViewById(R.id.vip_free_trial_content);
        userCountText = findViewById(R.id.happy_user_tv);
        titleText.setText(R.string.app_name);
        subtitleText.setText(R.string.vip_title_one);
        // Fills the free-trial template with the fixed values 1 and 1 rather than with any product
        // data.
        trialText.setText(String.format(getResources().getString(R.string.vip_free_trail_content), 1, 1));
        userCountText.setText(String.format(getResources().getString(R.string.happy_user_content), 1000));

        yearlyPlanLayout = findViewById(R.id.yearly_plan_layout);
        monthlyPlanLayout = findViewById(R.id.monthly_plan_layout);
        weeklyPlanLayout = findViewById(R.id.weekly_plan_layout);

        // Clips each plan layout to its outline, so children do not draw past the background
        // shape.
        yearlyPlanLayout.setClipToOutline(true);
        monthlyPlanLayout.setClipToOutline(true);
        weeklyPlanLayout.setClipToOutline(true);
        yearlyPlanLayout.setOnClickListener(this);
        monthlyPlanLayout.setOnClickListener(this);
        weeklyPlanLayout.setOnClickListener(this);
        yearlyPriceText = findViewById(R.id.tv_spu_tag_column_stock_purchase_sale_price_yearly);
        monthlyCountText = findViewById(R.id.tv_spu_tag_column_stock_count_monthly);
        monthlyPriceText = findViewById(R.id.tv_spu_tag_column_stock_purchase_sale_price_monthly);
        saveTagText = findViewById(R.id.tv_save_tag_monthly);
        weeklyPriceText = findViewById(R.id.tv_spu_tag_column_stock_purchase_sale_price_weekly);
        footnoteText = findViewById(R.id.tv_footnote);
        summaryText = findViewById(R.id.vip_summary_tv);

        // All three plans are read once here and reused for the labels, the summary and the
        // billing query below.
        ProductItem yearPlan = BillingManager.vipYearProduct;
        ProductItem monthPlan = BillingManager.vipMonthProduct;
        ProductItem weekPlan = BillingManager.vipWeekProduct;

        // The label is the store price text plus a per-period suffix, e.g. "9.99" plus the
        // per_year text. When the price text is null or empty, the plan's price fills the "only"
        // string instead.
        String yearPriceText = BillingManager.getPriceText(yearPlan);
        String yearText = (yearPriceText == null || yearPriceText.isEmpty())
                ? String.format(getResources().getString(R.string.only_year), yearPlan.price)
                : new StringBuilder(yearPriceText).append(getString(R.string.per_year)).toString();
        this.yearlyPriceText.setText(yearText);

        // Same rule as the yearly label, using only_month and per_month.
        String monthPriceText = BillingManager.getPriceText(monthPlan);
        String monthText = (monthPriceText == null || monthPriceText.isEmpty())
                ? String.format(getResources().getString(R.string.only_month), monthPlan.price)
                : new StringBuilder(monthPriceText).append(getString(R.string.per_month)).toString();
        this.monthlyPriceText.setText(monthText);

        // Same rule again for the week, using only_week and per_week.
        String weekPriceText = BillingManager.getPriceText(weekPlan);
        String weekText = (weekPriceText == null || weekPriceText.isEmpty())
                ? String.format(getResources().getString(R.string.only_week), weekPlan.price)
                : new StringBuilder(weekPriceText).append(getString(R.string.per_week)).toString();
        this.weeklyPriceText.setText(weekText);

        // The summary reads the price text again and uses it without the suffix. The fallback is
        // the plan price in the summary-content string.
        String weekPriceTextSwap = BillingManager.getPriceText(weekPlan);
        String priceW = (weekPriceTextSwap == null || weekPriceTextSwap.isEmpty())
                ? String.format(getResources().getString(R.string.vip_subscribe_summary_content), weekPlan.price)
                : weekPriceTextSwap;

        String monthPriceTextSwap = BillingManager.getPriceText(monthPlan);
        String priceM = (monthPriceTextSwap == null || monthPriceTextSwap.isEmpty())
                ? String.format(getResources().getString(R.string.vip_subscribe_summary_content), monthPlan.price)
                : monthPriceTextSwap;

        String yearPriceTextSwap = BillingManager.getPriceText(yearPlan);
        String priceY = (yearPriceTextSwap == null || yearPriceTextSwap.isEmpty())
                ? String.format(getResources().getString(R.string.vip_subscribe_summary_content), yearPlan.price)
                : yearPriceTextSwap;

        // The summary template receives the prices in week, month, year order, each either the raw
        // price text or its formatted fallback.
        summaryText.setText(String.format(getResources().getString(R.string.vip_subscribe_summary), priceW, priceM, priceY));
        // The counts 3, 40 and 70 passed to these templates are constants, not values taken from
        // the products.
        monthlyCountText.setText(String.format(getResources().getString(R.string.how_much_monthly_price), 3));
        saveTagText.setText(String.format(getResources().getString(R.string.save_price_content), 40));
        termsLinkText = findViewById(R.id.terms);
        policyLinkText = findViewById(R.id.policy);
        // Flag 8 underlines the link texts
        termsLinkText.getPaint().setFlags(8);
        termsLinkText.getPaint().setAntiAlias(true);
        policyLinkText.getPaint().setFlags(8);
        policyLinkText.getPaint().setAntiAlias(true);
        termsLinkText.setOnClickListener(this);
        policyLinkText.setOnClickListener(this);
        footnoteText.setText(String.format(getResources().getString(R.string.feature_count), 70));
        footerView = findViewById(R.id.ll_footer);
        Intent intent = getIntent();
        // Objects.equals handles a null extra, which matches no branch, so no entry event is
        // recorded.
        if (intent != null) {
            String entryType = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(entryType, "Value_Enter_From_Chat")) {
                m_2.a(this, "E_VIP_F_C", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Chat_Bottom_Text")) {
                m_2.a(this, "E_VIP_F_C_BT", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Chat_Send_Msg")) {
                m_2.a(this, "E_VIP_F_C_SM", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Splash")) {
                m_2.a(this, "E_VIP_F_S", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Me")) {
                m_2.a(this, "E_VIP_F_M", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Coin_Shop")) {
                m_2.a(this, "E_VIP_F_C_S", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Exchange_Shop")) {
                m_2.a(this, "E_VIP_F_E_S", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Today")) {
                m_2.a(this, "E_VIP_F_E_T", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Today_Title")) {
                m_2.a(this, "E_VIP_F_E_T_T", null);
            } else if (Objects.equals(entryType, "Value_Enter_From_Quiz_Pass_Pop")) {
                // The three quiz entries share one event name and differ only by "q_t": pass is 0,
                // fail is 1 and pause is 2.
                Bundle eventParams = new Bundle();
                eventParams.putInt("q_t", 0);
                m_2.a(this, "E_VIP_F_Q", eventParams);
            } else if (Objects.equals(entryType, "Value_Enter_From_Quiz_Fail_Pop")) {
                Bundle eventParams = new Bundle();
                eventParams.putInt("q_t", 1);
                m_2.a(this, "E_VIP_F_Q", eventParams);
            } else if (Objects.equals(entryType, "Value_Enter_From_Quiz_Pause_Pop")) {
                Bundle eventParams = new Bundle();
                eventParams.putInt("q_t", 2);
                m_2.a(this, "E_VIP_F_Q", eventParams);
            }
        }

        // State 1 starts the billing client. State 3 with subscription query state 1 requests
        // details for the three subscription ids. Any other state does nothing here.
        if (BillingManager.purchaseState == 1) {
            ActionHandler.getAppInstance().initBillingClient(this);
        } else if (BillingManager.purchaseState == 3 && BillingManager.subsQueryState == 1) {
            // Requests subscription details in year, month, week order for the three product ids.
            BillingManager.queryProductDetails("subs", yearPlan.productId, monthPlan.productId, weekPlan.productId);
        }
    }

    /**
     * Starts the store purchase for productId only when purchaseState and subsQueryState are both
     * 3. The TaggedListener with code 10 is stored in BillingManager.purchaseListener after the
     * purchase flow is started.
     */
    public final void purchasePlan(String productId) {
        if (BillingManager.purchaseState == 3 && BillingManager.subsQueryState == 3) {
            BillingManager.startPurchase(this, productId, false);
            BillingManager.purchaseListener = new TaggedListener(this, 10);
        } else {
            // Any other state pair, for example purchaseState 1 while billing is still starting,
            // shows the server_error toast and starts nothing.
            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void finishWithoutSplash() {

    }
}
