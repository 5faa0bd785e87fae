/*
 * Result screen for a reading plan, given the plan id, completed days and total days as intent
 * extras. onCreate computes the completion percentage and picks one of two variants. The partial
 * variant's button opens the next day in DailyPlanActivity; the completed variant's button opens
 * MainActivity at position 3. The content starts hidden until showContent reveals it with a layout
 * animation and stores the NativeAdBase that i.v returns for adContainer when showAd is set.
 * release retries that call, and finishWithoutSplash resets the stored object, cancels adTask and
 * clears the static AdRequestFactory.contentUrl that onCreate set.
 */
package com.code.bibleproject.activity;

import app.util.AdUtil;
import app.callbacks.ForceSplashActivity;
import config.AppConfig;
import app.dispatch2.TaskRunner;
import statusbar.StatusBarUtils;
import app.util2.AppUtils;

import ads.AdRequestFactory;
import ads.AdUtils;
import ads.NativeAdBase;
import ads.Releasable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.concurrent.ScheduledFuture;

public class PlanResultActivity extends ForceSplashActivity implements View.OnClickListener, Releasable {

    public ImageView resultIcon;
    public TextView titleText;
    public ImageView resultBackground;
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView detailText;

    public LinearLayout contentLayout;
    public Button actionButton;
    public FrameLayout adContainer;

    /**
     * planId, completedDays and totalDays are read from the intent. completedDays and totalDays
     * decide both the percentage and which variant is shown.
     */
    public int planId;
    public int completedDays;
    public int totalDays;
    public View closeButton;
    public ScheduledFuture adTask;
    public View adPlaceholder;
    public NativeAdBase nativeAd;
    /**
     * Decided once in onCreate by comparing i.k(this) against the plan-result delay from
     * PrefRemoteConfig.
     */
    public boolean showAd;
    /**
     * Set once showContent has run; release does nothing before then.
     */
    public boolean adRequested;
    /**
     * While false, leaving by back also records mode 2 through AppUtils.setModeWithTimestamp.
     */
    public boolean exitHandled;

    @Override
    public final void release() {
        // Retries only after showContent has run and left nativeAd null; an existing object is
        // kept.
        if (adRequested && nativeAd == null) {
            nativeAd = showAd ? i.v(adContainer, "N_P_R_P", this) : null;
        }
    }

    @Override
    public final void finishWithoutSplash() {


        if (nativeAd != null) {
            nativeAd.reset();
        }
        if (adTask != null) {
            adTask.cancel(true);
            adTask = null;
        }
        // contentUrl is static and set in onCreate, so clearing it here keeps the value from
        // outliving this screen.
        AdRequestFactory.contentUrl = null;
    }

    public final void showContent() {

        contentLayout.setVisibility(View.VISIBLE);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        contentLayout.setLayoutAnimation(controller);
        nativeAd = showAd ? i.v(adContainer, "N_P_R_P", this) : null;
        adRequested = true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!exitHandled) {
            // The close button also routes through onBackPressed, so both ways out record the
            // mode.
            AppUtils.setModeWithTimestamp(2);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action) {
            // Navigate to the next day in the plan
            if (completedDays < totalDays) {
                Intent intent = new Intent(PlanResultActivity.this, DailyPlanActivity.class);
                intent.putExtra("e_d_p_a_i_k", planId);
                intent.putExtra("e_d_p_a_d_k", completedDays + 1);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Plan_Result");
                startActivity(intent);
            } else {
                // All days done: go to the main screen at position 3.
                MainActivity.startAtPosition(3, this);
            }
            // Finish the current activity
            finish();


        } else if (id == R.id.close) {
            PlanResultActivity.this.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_result);


        final Intent intent = getIntent();
        // Without an intent, all three values stay 0.
        if (intent != null) {
            planId = intent.getIntExtra("e_p_r_a_i_k", 0);
            completedDays = intent.getIntExtra("e_p_r_a_f_d_k", 0);
            totalDays = intent.getIntExtra("e_p_r_a_t_d_k", 0);
            Bundle bundle = new Bundle();
            bundle.putInt("kpi", planId);
            bundle.putInt("pd", completedDays);
            m_2.a(this, "F_D_P", bundle);
        }

        StatusBarUtils.setStatusBarColor(this, PlanResultActivity.this.getResources().getColor(R.color.secondary), true);


        // Initializing UI components
        resultIcon = findViewById(R.id.plan_result_icon);
        titleText = findViewById(R.id.plan_result_title);
        progressBar = findViewById(R.id.plan_result_progress);
        percentText = findViewById(R.id.progress_percentage);
        detailText = findViewById(R.id.result_detail);
        actionButton = findViewById(R.id.action);
        actionButton.setOnClickListener(this);
        contentLayout = findViewById(R.id.plan_result_contents);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        resultBackground = findViewById(R.id.background_image);
        adContainer = findViewById(R.id.plan_ad_container);
        adPlaceholder = findViewById(R.id.plan_ad_placeholder);
        contentLayout.setVisibility(View.GONE);


        showAd = i.k(this) > PrefRemoteConfig.getNAD_Delay_Seconds_Plan_Result(this);


        // Integer percentage, truncated: 3 of 7 days gives 300 / 7 = 42.
        int completionPercent = completedDays * 100 / totalDays;

        // completedDays below totalDays picks the continue variant; equal or greater picks the
        // congratulation variant.
        if (completedDays < totalDays) {
            resultBackground.setImageResource(R.drawable.successfull_result_background);
            resultIcon.setImageResource(R.drawable.better_luck_next_time_icon);
            titleText.setText(R.string.middle_result);
            progressBar.setProgress(completionPercent);
            percentText.setText(String.format(getResources().getString(R.string.days_complete_percent), completionPercent));
            detailText.setText(String.format(getResources().getString(R.string.continue_description), completedDays));
            actionButton.setText(R.string.continue_s);
            // Built per variant from AppConfig.baseUrl; finishWithoutSplash clears it.
            AdRequestFactory.contentUrl = getString(R.string.plan_result_video, AppConfig.baseUrl);
        } else {
            resultBackground.setImageResource(R.drawable.congratulation_result_background);
            resultIcon.setImageResource(R.drawable.congratulation_icon);
            titleText.setText(R.string.congratulations);
            progressBar.setProgress(completionPercent);
            percentText.setText(String.format(getResources().getString(R.string.days_complete_percent), completionPercent));
            detailText.setText(String.format(getResources().getString(R.string.days_desc), completedDays));
            actionButton.setText(R.string.go_to_bible);
            AdRequestFactory.contentUrl = getString(R.string.congratulation_video, AppConfig.baseUrl);
        }

        i.o(this);
        g_2.s(this);

        // For non-premium users for whom AdUtils.canShowInterstitial is true, a task stored in
        // adTask replaces the immediate showContent call. All others see the content right away.
        if (!AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this)) {
            adTask = android.support.v4.media.session.a_2.f(this, adPlaceholder, new TaskRunner(this, 15));
        } else {
            showContent();
        }
    }
}
