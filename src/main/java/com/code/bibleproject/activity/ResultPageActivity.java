/*
 * Sets up a screen shown after finishing a prayer-type page. onCreate reads the date, morning flag
 * and entry source from the Intent, marks the days of that week that have saved entries, and fills
 * a container with suggestion cards for other page types. The container and its cards are kept in
 * a ResultPageContext, which release, startPauseTaskIfNeeded and finishWithoutSplash all use
 * later. At the end of onCreate, non-premium users who may see an interstitial get a delay task
 * tied to the db view; everyone else goes straight to startPauseTaskIfNeeded. onStart shows or
 * hides the permission promo views each time the screen becomes visible.
 */
package com.code.bibleproject.activity;

import app.dispatch.ActionDispatcher;

import ads.AdRequestFactory;
import ads.AdUtils;
import ads.NativeAdBase;
import ads.Releasable;

import network.AnalyticsTracker;
import app.callbacks.ForceSplashActivity;
import app.callbacks.MultiCallback;
import app.callbacks.ResultPageClickListener;

import config.AppConfig;
import app.daily.popup.DailyCommPopHolder;

import app.tasks.BatchState;

import app.dispatch2.TaskRunner;

import app.executor.TaskExecutor;

import entity.PrayerDayEntity;

import app.listener.ResultPageContext;

import app.listeners.TaggedListener;

import app.date.DateKey;

import prompt.NotificationPromptState;

import app.util.AdUtil;

import daily.DailyRecord;

import app.activity.ActivityUtils;

import statusbar.StatusBarUtils;

import app.tasks.DelayedProceedTask;

import app.ui.AppUtils;
import app.ui.OverlayPermission;

import androidx.core.content.ContextCompat;

import settings.NotifyType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ResultPageActivity extends ForceSplashActivity implements Releasable {
    public static final int DEFAULT_INDEX;
    /**
     * When true, onBackPressed sets no return mode.
     */
    public boolean stopTracking;
    public NotificationPromptState mVideoDialogListener;
    public View close;
    public View time;
    public View PopowaitingViewCloseIcon;
    public ActionDispatcher mRoomTagedRepo;
    public TaggedListener mRoomTaggedListener;
    /**
     * Built from the YEAR, MONTH and DAY extras, each -1 when absent. A year of -1 makes the week
     * dots fall back to the current week, and startPauseTaskIfNeeded compares this date against
     * today.
     */
    public DateKey mDate;
    public boolean mbIsMorning;
    public DailyCommPopHolder delayPopupManager;
    public View PopowaitingView;
    public LinearLayout containerResult;
    public ResultPageContext mResultPageContext;
    /**
     * Set to true by finishWithoutSplash and onBackPressed; once set, the week-dot loop in
     * onCreate stops marking days.
     */
    public boolean mbAppStopped;
    /**
     * Empty when the Intent has no Key_Enter_From extra; stays null only when there is no Intent,
     * which the Objects.equals checks tolerate.
     */
    public String sEnterFrom;
    public View db;
    /**
     * Holds the Future created on the interstitial path in onCreate; finishWithoutSplash cancels
     * it and clears it.
     */
    public ScheduledFuture delayTimerTask;
    /**
     * Cancelled and cleared by stopPauseTask.
     */
    public ScheduledFuture pauseTimerTask;
    /**
     * One dot per day of the week, so index i pairs mDotViewIds[i] with weekDates.get(i) in
     * onCreate.
     */
    public final ImageView[] mImageViews = new ImageView[7];
    public final int[] mDotViewIds = {2131363417, 2131363415, 2131363419, 2131363420, 2131363418, 2131363414, 2131363416};
    /**
     * These defaults stay in place when the entry source matches none of the four known values,
     * for example an empty string.
     */
    public NotifyType mPageName = NotifyType.FREE_PRAYER;
    public String entryCode = "I_F_P_E";
    /**
     * Makes sure the R_A_O_S call in onStart runs at most once per activity instance, even if
     * onStart runs many times while overlay permission is missing.
     */
    public boolean hasFwReported = false;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Starts the ad load only when a context exists, a load is pending and no ad is held yet, so
     * calls made after an ad has arrived do nothing.
     */
    @Override
    public final void release() {
        ResultPageContext resultPageContext = this.mResultPageContext;
        if (resultPageContext != null && resultPageContext.pendingLoad && resultPageContext.nativeAd == null) {
            resultPageContext.loadAd();
        }
    }

    /**
     * Tears down the page: it destroys the native ad, marks the page stopped, cancels both timer
     * tasks with interruption, and clears the content URL that onCreate set on AdRequestFactory.
     */
    @Override
    public final void finishWithoutSplash() {
        ResultPageContext resultPageContext = this.mResultPageContext;
        if (resultPageContext != null) {
            NativeAdBase nativeAd = (NativeAdBase) resultPageContext.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        this.mbAppStopped = true;
        Future delayTask = this.delayTimerTask;
        if (delayTask != null) {
            delayTask.cancel(true);
            this.delayTimerTask = null;
        }
        stopPauseTask();
        AdRequestFactory.contentUrl = null;
    }

    /**
     * Needs mResultPageContext to be set already, which onCreate does before calling this. Only
     * today's date with a devotion or morning/night entry source schedules a DelayedProceedTask
     * after 600 ms. Every other case, including free prayer and any past or future date, calls
     * showResult at once.
     */
    public final void startPauseTaskIfNeeded() {
        if (AppUtils.today().equals(this.mDate) && !Objects.equals(this.sEnterFrom, "Value_Enter_From_FREE_Prayer")) {
            int pageIndex;
            // Daily devotion uses page index 2. Morning/night uses 0 for morning and 1 for night,
            // so an entry with mbIsMorning false gives index 1. Any other source falls through to
            // showResult.
            if (Objects.equals(this.sEnterFrom, "Value_Enter_From_DAILY_DEVOTION")) {
                pageIndex = 2;
            } else {
                if (!Objects.equals(this.sEnterFrom, "Value_Enter_From_Morning_Night_Prayer")) {
                    this.mResultPageContext.showResult();
                    return;
                }
                pageIndex = !this.mbIsMorning ? 1 : 0;
            }
            TaskExecutor.instance.schedule(new DelayedProceedTask(pageIndex, 2, this), 600L, TimeUnit.MILLISECONDS);
        } else {
            this.mResultPageContext.showResult();
        }
    }

    public final void stopPauseTask() {
        Future scheduledTask = this.pauseTimerTask;
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
            this.pauseTimerTask = null;
        }
    }

    /**
     * Shows or hides two promo views together; id 2131363649 is the same view held in close.
     */
    public final void setPromoVisibility(int visibility) {
        findViewById(2131363649).setVisibility(visibility);
        findViewById(2131363277).setVisibility(visibility);
    }

    @Override
    public final void onBackPressed() {
        // A visibility of 0 is View.VISIBLE, so the popup is dismissed only while the waiting view
        // is shown and a manager exists.
        if (this.PopowaitingView.getVisibility() == 0) {
            DailyCommPopHolder delayPopupManager = this.delayPopupManager;
            if (delayPopupManager != null) {
                delayPopupManager.dismiss();
            }
        }
        super.onBackPressed();
        // The return mode (for the main screen's back interstitial) is keyed on the NotifyType
        // ordinal, so reordering the enum constants changes which mode is set. Page types not
        // listed here set none.
        if (!this.stopTracking) {
            switch (this.mPageName.ordinal()) {
                case 3:
                    app.util2.AppUtils.setModeWithTimestamp(4);
                    break;
                case 6:
                    app.util2.AppUtils.setModeWithTimestamp(5);
                    break;
                case 8:
                    app.util2.AppUtils.setModeWithTimestamp(7);
                    break;
                case 10:
                    app.util2.AppUtils.setModeWithTimestamp(6);
                    break;
            }
        }
        // Marks the page stopped after the default back handling has run.
        this.mbAppStopped = true;
        // Starts MainActivity whenever its isActive flag is false.
        if (!MainActivity.isActive) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558478);
        this.mRoomTaggedListener = new TaggedListener(this);
        this.mRoomTagedRepo = new ActionDispatcher(this);
        // Missing date extras become -1 and a missing IS_MORNING becomes false.
        Intent intent = getIntent();
        if (intent != null) {
            int intExtra = intent.getIntExtra("YEAR", -1);
            int intExtra2 = intent.getIntExtra("MONTH", -1);
            int intExtra3 = intent.getIntExtra("DAY", -1);
            this.mDate = new DateKey(intExtra, intExtra2, intExtra3);
            this.mbIsMorning = intent.getBooleanExtra("IS_MORNING", false);
            if (intent.getStringExtra("Key_Enter_From") == null) {
                this.sEnterFrom = "";
            } else {
                this.sEnterFrom = intent.getStringExtra("Key_Enter_From");
            }
        }
        // Maps the entry source to a page type and an entry code; the page type then decides which
        // suggestion cards are skipped and which return mode is set on back.
        if (Objects.equals(this.sEnterFrom, "Value_Enter_From_FREE_Prayer")) {
            this.mPageName = NotifyType.FREE_PRAYER;
            this.entryCode = "I_F_P_E";
        } else if (Objects.equals(this.sEnterFrom, "Value_Enter_From_Morning_Night_Prayer")) {
            this.mPageName = NotifyType.MORNING_NIGHT_PRAYER;
            this.entryCode = "I_M_N_P_A_B_EN";
        } else if (Objects.equals(this.sEnterFrom, "Value_Enter_From_DAILY_DEVOTION")) {
            this.mPageName = NotifyType.DAILY_DEVOTION;
            this.entryCode = "I_DL_DV_AM_BT_E";
        } else if (Objects.equals(this.sEnterFrom, "Value_Enter_From_Verse_Share")) {
            this.mPageName = NotifyType.RECOMMEND_BIBLE_VERSE;
            this.entryCode = "I_T_V_S";
        }
        // Formats a string resource with the app name; finishWithoutSplash sets this back to null.
        AdRequestFactory.contentUrl = getString(2131886142, AppConfig.appName);
        MultiCallback callback = new MultiCallback(this, 1);
        this.mVideoDialogListener = new NotificationPromptState(this, callback);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100999), false);
        this.PopowaitingView = findViewById(2131363821);
        this.close = findViewById(2131363649);
        this.time = findViewById(2131363753);
        this.PopowaitingViewCloseIcon = findViewById(2131363750);
        TextView txt_date = (TextView) findViewById(2131363421);
        this.containerResult = (LinearLayout) findViewById(2131363412);
        // Fills mImageViews in the same order as mDotViewIds.
        for (int i6 = 0; i6 < 7; i6++) {
            this.mImageViews[i6] = (ImageView) findViewById(this.mDotViewIds[i6]);
        }
        this.db = findViewById(2131362558);
        // The listener's second argument selects the action, and the time view and the popup close
        // icon share action 2.
        findViewById(2131363820).setOnClickListener(new ResultPageClickListener(this, 0));
        this.close.setOnClickListener(new ResultPageClickListener(this, 1));
        ResultPageClickListener listener = new ResultPageClickListener(this, 2);
        this.time.setOnClickListener(listener);
        this.PopowaitingViewCloseIcon.setOnClickListener(listener);
        DateKey selected = this.mDate;
        // Falls back to the current week when no date was given (year -1). The loop below reads
        // indexes 0 to 6, so the list must hold at least seven dates.
        List<DateKey> weekDates = (selected == null || selected.year == -1) ? AppUtils.getWeekDates(AppUtils.today()) : AppUtils.getWeekDates(selected);

        // Mark the days of the week that already have saved entries.
        for (int i6 = 0; i6 < 7; i6++) {
            DateKey Dayweek = weekDates.get(i6);
            int year = Dayweek.year;
            // Both lookups go through the target of the two helpers, cast to BatchState: one looks
            // up a free-prayer row and the other a DailyRecord for the same day.
            BatchState infoDao = (BatchState) this.mRoomTaggedListener.target;
            int month = Dayweek.month;
            int day = Dayweek.day;
            PrayerDayEntity dailyInfo = infoDao.findByDate(year, month, day);
            DailyRecord dailyRecord = ((BatchState) this.mRoomTagedRepo.target).getRecord(year, month, day);
            // Because && binds tighter than ||, a day counts if it has a free-prayer row, or if it
            // has a DailyRecord whose morning prayer, devotion and night prayer states add up to
            // something other than zero. For example, states of 0, 0 and 0 leave the dot hidden.
            if (dailyInfo != null || dailyRecord != null && dailyRecord.morningDone + dailyRecord.devotionDone + dailyRecord.nightDone != 0) {
                // Stops marking dots as soon as the page is flagged stopped, so later days stay
                // hidden.
                if (this.mbAppStopped) {
                    break;
                }
                this.mImageViews[i6].setVisibility(View.VISIBLE);
            }
        }
        LinearLayout container = this.containerResult;
        NotifyType pageName = this.mPageName;
        // Gathers the container, its Activity context, the page type and the ad slot into one
        // ResultPageContext. pendingLoad starts false so that release does not load an ad yet.
        ResultPageContext result = new ResultPageContext();
        result.container = container;
        Context context = (Activity) container.getContext();
        result.context = context;
        result.pageName = pageName;
        result.pendingLoad = false;
        result.adContainer = (FrameLayout) container.findViewById(2131363105);
        // INVISIBLE hides the cards but still keeps their layout space.
        container.setVisibility(View.INVISIBLE);
        // Each card inflates the same layout and gets a listener whose index, 0 to 5, names the
        // card. Cards are added in a fixed order, and a card is skipped when it matches the
        // current page type. The quiz, read, plan and free-prayer cards also need
        // AnalyticsTracker.shouldShow to agree.
        if (pageName != NotifyType.CHAT) {
            String title = context.getString(2131886392);
            String desc = context.getString(2131886393);
            String btnText = context.getString(2131886391);
            app.listener.ResultPageClickListener itemListener = new app.listener.ResultPageClickListener(result, 0);
            View inflate = LayoutInflater.from(context).inflate(2131558619, container, false);
            TextView textView2 = (TextView) inflate.findViewById(2131362113);
            TextView textView3 = (TextView) inflate.findViewById(2131362108);
            ImageView imageView2 = (ImageView) inflate.findViewById(2131362107);
            Button button = (Button) inflate.findViewById(2131362111);
            imageView2.setImageDrawable(ContextCompat.getDrawable(context, 2131231948));
            textView2.setText(title);
            textView3.setText(desc);
            button.setText(btnText);
            button.setBackgroundResource(2131231563);
            button.setOnClickListener(itemListener);
            container.addView(inflate);
        }
        // The devotion card appears only while today's devotion (task 4) is not done, and never
        // on the daily devotion page.
        if (pageName != NotifyType.DAILY_DEVOTION && !ActivityUtils.isDone(4, context)) {
            String title = context.getString(2131886452);
            String desc = context.getString(2131886818);
            String btnText = context.getString(2131886476);
            app.listener.ResultPageClickListener itemListener = new app.listener.ResultPageClickListener(result, 1);
            View inflate = LayoutInflater.from(context).inflate(2131558619, container, false);
            TextView textView2 = (TextView) inflate.findViewById(2131362113);
            TextView textView3 = (TextView) inflate.findViewById(2131362108);
            ImageView imageView2 = (ImageView) inflate.findViewById(2131362107);
            Button button = (Button) inflate.findViewById(2131362111);
            imageView2.setImageDrawable(ContextCompat.getDrawable(context, 2131231826));
            textView2.setText(title);
            textView3.setText(desc);
            button.setText(btnText);
            button.setBackgroundResource(2131231564);
            button.setOnClickListener(itemListener);
            container.addView(inflate);
        }
        NotifyType quiz = NotifyType.QUIZ;
        // Card index 2; for example, on the QUIZ page this card is never added, whatever
        // shouldShow returns.
        if (pageName != quiz && AnalyticsTracker.shouldShow(context, quiz)) {
            String title = context.getString(2131886341);
            String desc = context.getString(2131886827);
            String btnText = context.getString(2131886826);
            app.listener.ResultPageClickListener itemListener = new app.listener.ResultPageClickListener(result, 2);
            View inflate = LayoutInflater.from(context).inflate(2131558619, container, false);
            TextView textView2 = (TextView) inflate.findViewById(2131362113);
            TextView textView3 = (TextView) inflate.findViewById(2131362108);
            ImageView imageView2 = (ImageView) inflate.findViewById(2131362107);
            Button button = (Button) inflate.findViewById(2131362111);
            imageView2.setImageDrawable(ContextCompat.getDrawable(context, 2131231829));
            textView2.setText(title);
            textView3.setText(desc);
            button.setText(btnText);
            button.setBackgroundResource(2131231567);
            button.setOnClickListener(itemListener);
            container.addView(inflate);
        }
        NotifyType read = NotifyType.READ;
        if (pageName != read && AnalyticsTracker.shouldShow(context, read)) {
            String title = context.getString(2131886339);
            String desc = context.getString(2131886825);
            String btnText = context.getString(2131886824);
            app.listener.ResultPageClickListener itemListener = new app.listener.ResultPageClickListener(result, 3);
            View inflate = LayoutInflater.from(context).inflate(2131558619, container, false);
            TextView textView2 = (TextView) inflate.findViewById(2131362113);
            TextView textView3 = (TextView) inflate.findViewById(2131362108);
            ImageView imageView2 = (ImageView) inflate.findViewById(2131362107);
            Button button = (Button) inflate.findViewById(2131362111);
            imageView2.setImageDrawable(ContextCompat.getDrawable(context, 2131231830));
            textView2.setText(title);
            textView3.setText(desc);
            button.setText(btnText);
            button.setBackgroundResource(2131231568);
            button.setOnClickListener(itemListener);
            container.addView(inflate);
        }
        NotifyType plan = NotifyType.PLAN;
        if (pageName != plan && AnalyticsTracker.shouldShow(context, plan)) {
            String title = context.getString(2131886823);
            String desc = context.getString(2131886822);
            String btnText = context.getString(2131886821);
            app.listener.ResultPageClickListener itemListener = new app.listener.ResultPageClickListener(result, 4);
            View inflate = LayoutInflater.from(context).inflate(2131558619, container, false);
            TextView textView2 = (TextView) inflate.findViewById(2131362113);
            TextView textView3 = (TextView) inflate.findViewById(2131362108);
            ImageView imageView2 = (ImageView) inflate.findViewById(2131362107);
            Button button = (Button) inflate.findViewById(2131362111);
            imageView2.setImageDrawable(ContextCompat.getDrawable(context, 2131231828));
            textView2.setText(title);
            textView3.setText(desc);
            button.setText(btnText);
            button.setBackgroundResource(2131231566);
            button.setOnClickListener(itemListener);
            container.addView(inflate);
        }
        NotifyType freePrayer = NotifyType.FREE_PRAYER;
        if (pageName != freePrayer && AnalyticsTracker.shouldShow(context, freePrayer)) {
            String title = context.getString(2131886820);
            String desc = context.getString(2131886819);
            String btnText = context.getString(2131886798);
            app.listener.ResultPageClickListener itemListener = new app.listener.ResultPageClickListener(result, 5);
            View inflate = LayoutInflater.from(context).inflate(2131558619, container, false);
            TextView textView2 = (TextView) inflate.findViewById(2131362113);
            TextView textView3 = (TextView) inflate.findViewById(2131362108);
            ImageView imageView2 = (ImageView) inflate.findViewById(2131362107);
            Button button = (Button) inflate.findViewById(2131362111);
            imageView2.setImageDrawable(ContextCompat.getDrawable(context, 2131231827));
            textView2.setText(title);
            textView3.setText(desc);
            button.setText(btnText);
            button.setBackgroundResource(2131231565);
            button.setOnClickListener(itemListener);
            container.addView(inflate);
        }
        // Stored only once every card is added, and before startPauseTaskIfNeeded runs, which
        // dereferences it.
        this.mResultPageContext = result;
        i.o(this);
        g_2.s(this);
        // Premium users, or users who cannot be shown an interstitial now, skip the delay and move
        // on right away. Otherwise the Future is kept so that finishWithoutSplash can cancel it.
        if (!AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this)) {
            this.delayTimerTask = android.support.v4.media.session.a_2.f(this, this.db, new TaskRunner(this, 17));
        } else {
            startPauseTaskIfNeeded();
        }
    }

    /**
     * Re-evaluates the promo and time views on every start, because permissions can change while
     * the screen is in the background.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // On Android 10 and later with the remote flag on, the promo is hidden once overlay
        // permission is granted. Otherwise it is hidden once notifications are enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PrefRemoteConfig.getApplyFloatWindowPermission(this)) {
            if (OverlayPermission.hasOverlayPermission(this)) {
                setPromoVisibility(View.GONE);
            } else if (!this.hasFwReported) {
                this.hasFwReported = true;
                m_2.a(this, "R_A_O_S", null);
            }
        } else if (AppUtils.areNotificationsEnabled(this)) {
            setPromoVisibility(View.GONE);
        }
        // Runs after the checks above, so a pending notification-permission request sets its own
        // text and shows the promo again even if it was just hidden.
        if (AppUtils.shouldRequestNotificationPermission(this)) {
            m_2.a(this, "R_A_N_S", null);
            ((TextView) findViewById(2131363174)).setText(2131886773);
            setPromoVisibility(View.VISIBLE);
        }

        // The time view is shown only while float-window permission is still needed, and hidden
        // again once it is not.
        if (OverlayPermission.needsFloatWindowPermission(this)) {
            m_2.a(this, "R_C_A_O_S", null);
            this.time.setVisibility(View.VISIBLE);
        } else {
            this.time.setVisibility(View.GONE);
        }
    }
}
