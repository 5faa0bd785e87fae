/*
 * Runs a timed free-prayer session and records that it was completed. onCreate notes the entry
 * source, cancels the free-prayer notification, creates prayerStore and starts the Lottie
 * animation. animateProgress drives the progress bar toward 10000. Once it reaches the end, or the
 * 20-second window has passed, savePrayerCount increments today's row in the free-prayer Room
 * database and sets recorded. That flag controls leaving the screen: before it is set, back does
 * nothing, and afterwards both back and the prayer button lead onward.
 */
package com.code.bibleproject.activity;

import app.notification2.NotificationHelper;

import network.AnalyticsTracker;
import app.callbacks.MultiAnimatorListener;
import app.callbacks.ForceSplashActivity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.room.RoomDatabase;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase_Impl;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.m_2;

import app.bridge.TaggedHolder;
import app.listeners.TaggedListener;
import app.storage2.PrefUtil;
import settings.NotifyType;
import app.tasks.BatchState;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import app.handlers.QuizFragmentCallback;

import statusbar.StatusBarUtils;

import timing.TimeTracker;

import entity.PrayerDayEntity;

import java.util.Calendar;
import java.util.Objects;

public class FreePrayerActivity extends ForceSplashActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public Button prayerButton;
    public LottieAnimationView animationView;
    public ProgressBar progressBar;
    /**
     * Guards the preference counter so that repeated taps on the prayer button raise it only once
     * per screen instance.
     */
    public boolean countIncremented;
    public boolean prayerCounted;
    public ObjectAnimator progressAnimator;
    /**
     * Start of the 20000 ms window that animateProgress measures against.
     */
    public long startTime;
    public TaggedListener prayerStore;
    /**
     * Only savePrayerCount sets this flag; onBackPressed and the prayer button both check it.
     */
    public boolean recorded = false;

    @Override
    public final void finishWithoutSplash() {
    }

    /**
     * Records one completed prayer for today's date. It loads the day's PrayerDayEntity through
     * the BatchState behind prayerStore and increments its count. The entity is inserted when the
     * day had no row and updated otherwise, each write inside its own transaction.
     */
    public final void savePrayerCount() {
        AnalyticsTracker.trackEvent(
                this,
                NotifyType.FREE_PRAYER
        );
        m_2.a(this, "FNS_FP", null);
        Calendar now = Calendar.getInstance();
        // Field 1 is YEAR and field 5 is DAY_OF_MONTH. Field 2, MONTH, is zero-based, so January
        // reads 0 and is stored as month 1.
        int year = now.get(1);
        int month = now.get(2) + 1;
        int day = now.get(5);
        BatchState store = (BatchState) this.prayerStore.target;
        PrayerDayEntity dao = store.findByDate(year, month, day);

        boolean isNew;
        if (dao == null) {
            dao = new PrayerDayEntity(year, month, day);
            isNew = true;
        } else isNew = false;

        dao.count++;
        RoomDatabase database = (FreePrayDatabase_Impl) store.database;
        // endTransaction sits in finally, so it runs even when the write throws; if
        // setTransactionSuccessful was not reached, the transaction is rolled back.
        if (isNew) {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((EntityInsertionAdapter) store.insertAdapter).insertAndReturnId(dao);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((EntityDeletionOrUpdateAdapter) store.updateAdapter).handle(dao);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        this.recorded = true;

        // Navigation to the result page happens only while this screen is the current activity.
        // Otherwise recorded stays true, and a later back press or prayer-button tap handles
        // leaving.
        Activity current = MgrLifecycle.currentActivity;
        String className = current != null ? current.getLocalClassName() : "";
        if (className.contains("FreePrayerActivity")) {
            Intent intent = new Intent(this, ResultPageActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_FREE_Prayer");
            this.startActivity(intent);
            this.finish();
        }
    }

    /**
     * Restarts the progress animation from toProgress up to 10000. Any earlier animator has its
     * listeners removed before it is cancelled, so its end callback cannot fire for the cancelled
     * run. For example, 5000 ms after startTime the remaining time is 15000 ms and the animation
     * lasts 5000 ms, unless g_2.l(this) returns true, which fixes the duration at 667 ms.
     */
    public final void animateProgress(int toProgress) {
        if (this.progressAnimator != null) {
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.cancel();
        }
        // Full progress, or an expired 20-second window, ends the session at once instead of
        // starting another animation.
        if (toProgress >= 10000) {
            this.savePrayerCount();
            return;
        }
        this.progressAnimator = ObjectAnimator.ofInt(
                this.progressBar,
                "progress",
                new int[]{toProgress, 10000}
        );
        long remaining = 20000L - (System.currentTimeMillis() - this.startTime);
        if (remaining <= 0L) {
            this.savePrayerCount();
        } else {
            this.progressAnimator.setDuration(
                    g_2.l(this) ?
                            667L :
                            remaining / 3L
            );
            this.progressAnimator.setInterpolator(new DecelerateInterpolator());
            this.progressAnimator.addListener(new MultiAnimatorListener(this, 1));
            this.progressAnimator.start();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored until recorded is set. After that, MainActivity is started
        // first only when it is not already active.
        if (this.recorded) {
            if (!MainActivity.isActive) {
                this.startActivity(new Intent(this, MainActivity.class));
                this.finish();
            } else {
                this.finish();
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131363820) {
            this.onBackPressed();
        } else if (id == 2131361957) {
            // The stored count is read with a default of 0 and written back plus one, and the
            // button then switches to its completed look.
            if (!this.countIncremented) {
                PrefUtil.saveValue(
                        this,
                        "FILE_NAME_PRAYER_COUNT",
                        "KEY_NAME_FREE_PRAYER_COUNT",
                        (Integer) PrefUtil.getValue(
                                this,
                                "FILE_NAME_PRAYER_COUNT",
                                "KEY_NAME_FREE_PRAYER_COUNT",
                                0
                        ) + 1,
                        0
                );
                this.prayerCounted = true;
                this.prayerButton.setBackgroundResource(2131231232);
                this.prayerButton.setText(2131886547);
                this.prayerButton.setTextColor(
                        this.getResources().getColor(2131099941));
                this.countIncremented = true;
            }

            // If the save already happened while this screen was not the current activity, this
            // tap performs the navigation that savePrayerCount skipped.
            if (this.recorded) {
                Intent intent = new Intent(this, ResultPageActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_FREE_Prayer");
                this.startActivity(intent);
                this.finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        g_2.s(this);
        super.onCreate(savedInstanceState);
        setContentView(2131558455);
        // Any showing free-prayer notification is cancelled once this screen opens.
        NotificationHelper.cancelNotification(this, NotifyType.FREE_PRAYER);
        Intent intent = this.getIntent();
        // The entry source picks the key passed to m_2.a. Notification and toggle entries also add
        // a Bundle whose "nps" value is 1 or 0, taken from the matching remote-config flag.
        // Notification entries additionally pass the nt_t extra, defaulting to 0.
        if (null != intent) {
            String enter_from = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enter_from, "Value_Enter_From_Today")) {
                m_2.a(this, "E_F_P_F_TD", null);
            } else if (Objects.equals(enter_from, "Value_Enter_From_Notification")) {

                Bundle param = new Bundle();
                param.putInt("nt_t", intent.getIntExtra("nt_t", 0));
                param.putInt(
                        "nps",
                        PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(this) ?
                                1 :
                                0
                );
                m_2.a(this, "E_F_P_F_N", param);
            } else if (Objects.equals(enter_from, "Value_Enter_From_Toggle")) {
                Bundle param = new Bundle();
                param.putInt(
                        "nps",
                        PrefRemoteConfig.getForceFixedFreePrayerNotificationEnterSplash(this) ?
                                1 :
                                0
                );
                m_2.a(this, "E_F_P_F_TG", param);
            } else if (Objects.equals(enter_from, "Value_Enter_From_My_Prayer")) {
                m_2.a(this, "E_F_P_F_M_P", null);
            } else if (Objects.equals(enter_from, "Value_Enter_From_MN_Result_Page")) {
                m_2.a(this, "E_F_P_F_MN_PP", null);
            }
        }
        // prayerStore must exist before savePrayerCount runs, because that method casts its target
        // to the BatchState.
        this.prayerStore = new TaggedListener(this);
        StatusBarUtils.setStatusBarColor(
                this,
                this.getResources().getColor(2131100999),
                false
        );
        this.prayerButton = this.findViewById(2131361957);
        this.animationView = this.findViewById(2131362465);
        this.progressBar = this.findViewById(2131363301);
        View closeButton = this.findViewById(2131363820);
        closeButton.setOnClickListener(this);
        prayerButton.setOnClickListener(this);
        // The listener is added before playAnimation so that it sees the animation from its start.
        this.animationView.addAnimatorListener(new QuizFragmentCallback(this, 1));
        // When statusFlag is set, the animation is not started here. A callback is stored in
        // adCallback instead.
        if (MainApplication.statusFlag) {
            this.adCallback = new TaggedHolder(this, 13);
        } else if (TimeTracker.isActivityAlive(this)) {
            this.animationView.playAnimation();
        }
    }
}
