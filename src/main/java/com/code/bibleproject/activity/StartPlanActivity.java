/*
 * Shows one reading plan with its title, description, completion ring, picture and day list. It
 * also manages the plan's saved progress and an interstitial placement shown on return. onCreate
 * binds the views, reads the plan id from the intent, may write a progress record, sets the shared
 * ad content URL and reports the entry source. onResume reloads the plan and redraws everything,
 * so changes made on other screens show when the user returns. finishWithoutSplash cancels any
 * pending scheduled task, resets the ad loader and clears the content URL set in onCreate.
 */
package com.code.bibleproject.activity;

import ads.NativeAdBase;
import ads.AdUtils;
import ads.AdRequestFactory;
import ads.RunnableTask;

import app.callback.MultiTypeCallback;

import app.callbacks.ForceSplashActivity;

import app.notification2.NotificationHelper;

import app.plan.PlanRegistry;

import app.ui2.MixedRecyclerAdapter;

import app.util.AppUtils;

import settings.NotifyType;

import statusbar.StatusBarUtils;

import config.AppConfig;

import app.util.AdUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.customView.CircleProgressBar;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public class StartPlanActivity extends ForceSplashActivity implements View.OnClickListener {

    /**
     * Plan id from the extra e_s_p_a_i_k, 1 when absent.
     */
    public int planId;

    public LinearLayout iconContainer;
    public ImageView iconImage;
    public FrameLayout backButton;

    public NestedScrollView scrollView;
    public ImageView pictureImage;
    public TextView titleText;
    public TextView describeText;
    public CircleProgressBar progressBar;
    public RecyclerView recyclerView;

    /**
     * Whether a saved progress record existed when onCreate checked. It is not refreshed after the
     * block that may write one.
     */
    public boolean isStarted = false;
    public PlanEntry plan;

    public static final int DEFAULT_MODE = 0;

    /**
     * Handle returned by a_2.f in onResume, kept so finishWithoutSplash can cancel it.
     */
    public ScheduledFuture pendingFuture;
    public NativeAdBase adLoader;
    public boolean ready = false;
    public final Rect scrollBounds = new Rect();

    public FrameLayout adContainer;
    public boolean adShown;
    public View anchorView;

    @Override
    public final void finishWithoutSplash() {
        // cancel(true) may interrupt the task if it is running. Setting the fields to null makes a
        // second call do nothing.
        if (this.pendingFuture != null) {
            this.pendingFuture.cancel(true);
            this.pendingFuture = null;
        }
        if (this.adLoader != null) {
            this.adLoader.reset();
            this.adLoader = null;
        }
        this.ready = false;
        // contentUrl is static and shared across activities. Clearing it keeps this plan's URL
        // from lingering after this screen closes.
        AdRequestFactory.contentUrl = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // If MainActivity is not running, it is started so that leaving this screen does not end
        // on an empty task.
        if (!MainActivity.isActive) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_bt) {
            this.onBackPressed();
        }

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_plan_activity);

        // Clears any PLAN-type notification, since its target screen is now open.
        NotificationHelper.cancelNotification(this, NotifyType.PLAN);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        this.anchorView = findViewById(R.id.anchor_view);
        this.pictureImage = findViewById(R.id.plan_picture);
        this.titleText = findViewById(R.id.plan_title);
        this.describeText = findViewById(R.id.plan_describe);
        this.progressBar = findViewById(R.id.circle_progress_bar);
        this.recyclerView = findViewById(R.id.recylerView);
        this.scrollView = findViewById(R.id.Start_Plan_Scroll_View);

        this.iconContainer = findViewById(R.id.plan_icon_container);
        // The icon is looked up inside its container rather than on the whole layout.
        this.iconImage = iconContainer.findViewById(R.id.plan_icon);

        this.backButton = findViewById(R.id.back_bt);
        this.backButton.setOnClickListener(this);

        this.adContainer = this.findViewById(R.id.ad_container);

        // Scroll changes are forwarded to a MultiTypeCallback built with code 20 and this
        // activity.
        this.scrollView.setOnScrollChangeListener(new MultiTypeCallback(this, 20));

        Intent intent = getIntent();

        planId = intent.getIntExtra("e_s_p_a_i_k", 1);
        this.plan = PlanRegistry.getPlan(planId);
        this.isStarted = AppUtils.hasSavedPlan(planId);

        // When i_u_t_m_p is true, a progress record stamped with the current time is written. It
        // keeps the saved version if the plan already has a record, and uses 0 otherwise.
        boolean cancelled = intent.getBooleanExtra("i_u_t_m_p", false);
        if (cancelled) {
            int planId = this.planId;

            if (AppUtils.hasSavedPlan(planId)) {
                AppUtils.savePlanProgress(this,
                        planId, AppUtils.getSavedVersion(planId, this),
                        System.currentTimeMillis()
                );
            } else {
                AppUtils.savePlanProgress(this,
                        planId, 0, System.currentTimeMillis()
                );
            }
        }

        // The URL is built from the url_enter_plan resource with the app name and plan id. The
        // field is static, so the most recent writer wins.
        AdRequestFactory.contentUrl =
                this.getString(R.string.url_enter_plan, AppConfig.appName, this.planId);

        Intent intentEnterFrom = getIntent();
        if (intentEnterFrom != null) {
            String valBlankReason = intentEnterFrom.getStringExtra("Key_Enter_From");
            // Every branch passes mp, set from isStarted. Notification entries also add nt_t
            // (default 0) and nps, which is 1 or 0 from remote config.
            Bundle bundle = new Bundle();
            bundle.putBoolean("mp", this.isStarted);
            // Objects.equals lets a null source match no branch, so nothing is sent then.
            if (Objects.equals(valBlankReason, "Value_Enter_From_Notification")) {
                int nt_t = intentEnterFrom.getIntExtra("nt_t", 0);
                bundle.putInt("nt_t", nt_t);

                bundle.putInt("nps", PrefRemoteConfig.getForcePlanNotificationEnterSplash(this) ? 1 : 0);

                m_2.a(this, "E_S_P_F_N", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_Find_More_Plan")) {
                m_2.a(this, "E_S_P_F_F_M_P", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_My_Latest_Plan")) {
                m_2.a(this, "E_S_P_M_L_P", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_My_Plans")) {
                m_2.a(this, "E_S_P_F_M_P", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_Plan_Fragment_Top")) {
                m_2.a(this, "E_S_P_F_P_F_T", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_Plan_Fragment_Bottom")) {
                m_2.a(this, "E_S_P_F_P_F_B", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_MN_Result_Page")) {
                m_2.a(this, "E_S_P_F_MN_RP", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_All_Plans")) {
                m_2.a(this, "E_S_P_F_A_P", bundle);
            } else if (Objects.equals(valBlankReason, "Value_Enter_From_Today")) {
                m_2.a(this, "E_S_P_F_T", bundle);
            }
        }

        i.o(this);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The plan is fetched again on every resume so the title, progress and list reflect edits
        // made elsewhere.
        this.plan = PlanRegistry.getPlan(this.planId);
        this.titleText.setText(this.plan.getTitle());
        this.describeText.setText(this.plan.getDescribe());
        // Progress in percent of finished days over the plan's total days
        int progress;
        PlanEntry progressPlan = PlanRegistry.getPlan(this.planId);
        if (progressPlan != null) {
            int totalDays = progressPlan.getTotalDays();
            // Float division comes before scaling. With 3 of 10 days done, 0.3 × 100 gives 30.
            // With 2 of 3, 66.67 truncates to 66 in the int cast.
            progress = (int) ((float) PlanRegistry.getCompletedDays(this.planId, this) / totalDays * 100.0F);
        } else {
            progress = 0;
        }
        this.progressBar.setProgress(progress);
        // The load string is the picture value with a "decode:" prefix. Placeholder and error use
        // the same drawable, and the picture fades in through the crossfade below.
        RequestBuilder<Drawable> request = Glide.with(this)
                .load("decode:" + this.plan.getPicture())
                .placeholder(R.drawable.place_holder_plan_image)
                .error(R.drawable.place_holder_plan_image);
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        transition.crossFade();
        request.transition(transition).into(this.pictureImage);
        // A new adapter is built on each resume, with this activity as items and the plan as
        // source.
        MixedRecyclerAdapter mixAdapter = new MixedRecyclerAdapter(2);
        mixAdapter.items = this;
        mixAdapter.source = plan;
        this.recyclerView.setAdapter(mixAdapter);

        // This block runs only when app.util2.AppUtils.lastUpdateTime is at most 1000 ms old and
        // mode is not already 1.
        if (System.currentTimeMillis() - app.util2.AppUtils.lastUpdateTime <= 1000L) {
            if (app.util2.AppUtils.mode != 1) {
                String placement = null;
                long t;
                if (System.currentTimeMillis() - app.util2.AppUtils.lastUpdateTime > 1000L) {
                    app.util2.AppUtils.mode = 1;
                }
                // A placement is chosen only when mode is 2 and i.k(this) exceeds the remote
                // getShowBackIADPlan value. Otherwise placement stays null and nothing is
                // scheduled.
                if (app.util2.AppUtils.mode == 2) {
                    t = i.k(this);
                    if (t > PrefRemoteConfig.getShowBackIADPlan(this)) {
                        m_2.a(MainApplication.instance, "BK_F_Pl", null);
                        placement = "I_BK_PL";
                    }
                }

                // Scheduling needs a placement, a non-premium user and canShowInterstitial. The
                // returned future is kept so finishWithoutSplash can cancel it.
                if (!TextUtils.isEmpty(placement) && !AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this)) {
                    this.pendingFuture = android.support.v4.media.session.a_2.f(this, this.anchorView, new RunnableTask(20, this, placement));
                }
                // Mode is set to 1 whether or not anything was scheduled, so later resumes skip
                // this block while mode stays 1.
                app.util2.AppUtils.mode = 1;
            }
        }

    }
}
