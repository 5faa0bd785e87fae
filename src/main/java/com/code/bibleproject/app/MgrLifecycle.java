/*
 * Tracks whether the app is in the foreground and which activity is current, using one object that
 * register attaches both to per-activity callbacks and to the process lifecycle. Activity
 * callbacks trigger remote-config checks and resume or pause the attribution and ad SDKs. They
 * also add study time between resume and pause for activities outside the excluded list. Process
 * start and stop send analytics events carrying a first-launch flag, a once-per-day marker counted
 * from registration, and the foreground duration. All state is static, so every reader sees the
 * same values.
 */
package com.code.bibleproject.app;

import ads.AdUtils;

import app.callbacks.PageList;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.code.bibleproject.remote.MgrConfig;
import com.code.bibleproject.remote.PrefRemote;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;
import com.google.android.gms.internal.measurement.a_2;
import com.ironsource.mediationsdk.IronSource;

import app.util2.AppUtils;

import app.storage2.PrefUtil;

import timing.TimeTracker;
public class MgrLifecycle implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isResumed;
    /**
     * Starts true and stays so until the first activity is created or the process starts.
     */
    public static boolean isInBackground = true;
    /**
     * Start of the current timed visit; reset to 0 once a pause has added the elapsed time.
     */
    public static long resumedTimeMillis;
    public static long startedTimeMillis;
    public static Activity currentActivity;

    /**
     * Private, so instances come only from register.
     */
    private MgrLifecycle() {
    }

    /**
     * The same object receives both kinds of callbacks, and each call attaches one more observer,
     * so repeated calls would handle every event again.
     */
    public static void register(MainApplication app) {
        MgrLifecycle m = new MgrLifecycle();
        app.registerActivityLifecycleCallbacks(m);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(m);
    }

    /**
     * Matching uses getLocalClassName, the class name relative to the package, for example
     * "activity.MainActivity". A new PageList is built on every call.
     */
    public static Boolean isExcludedActivity(Activity activity) {
        PageList pages = new PageList();
        pages.add("activity.ProgressActivity");
        pages.add("activity.FeedbackActivity");
        pages.add("activity.SettingActivity");
        pages.add("activity.MainActivity");
        pages.add("activity.PolicyActivity");
        pages.add("activity.TermsServiceActivity");
        pages.add("activity.StudyTimeActivity");
        pages.add("");
        return pages.contains(activity.getLocalClassName());
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        isInBackground = false;
        currentActivity = activity;

        // Each created activity gives PrefRemote and MgrConfig a chance to request newer remote
        // data.
        PrefRemote.checkRequestRemoteConfig(activity);
        MgrConfig.checkRequestLatestServerData();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        isInBackground = false;
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        isInBackground = false;
        isResumed = true;
        currentActivity = activity;

        // Excluded activities leave the start time as it was, and onActivityPaused skips them too,
        // so time spent there is not counted.
        if (!isExcludedActivity(activity)) {
            resumedTimeMillis = System.currentTimeMillis();
        }

        g_2.s(currentActivity);
        b_2.m(currentActivity);
        // i.o runs only when the remote flag Enable_Content_Mapping_Native is off.
        if (currentActivity != null && !PrefRemoteConfig.getEnable_Content_Mapping_Native(currentActivity)) {
            i.o(currentActivity);
        }

        // SDK errors are swallowed so these calls cannot make the callback throw; IronSource is
        // notified only when AdMob is in use.
        try {
            Adjust.onResume();
            if (AdUtils.useAdMob) {
                IronSource.onResume(activity);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (!isExcludedActivity(activity)) {
            // The time elapsed since the last resume is added before the start is cleared.
            TimeTracker.addStudyTime(activity, (System.currentTimeMillis() - resumedTimeMillis));
            resumedTimeMillis = 0;
        }
        try {
            Adjust.onPause();
            if (AdUtils.useAdMob) {
                IronSource.onPause(activity);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        isInBackground = false;
        startedTimeMillis = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        // ht is 0 only for the first process start after launch and 1 for each later return from
        // the background.
        if (MainApplication.firstLaunch) {
            MainApplication.firstLaunch = false;
            bundle.putInt("ht", 0);
        } else {
            bundle.putInt("ht", 1);
        }

        m_2.a(MainApplication.instance, "ET_AP", bundle);
        MainApplication app = MainApplication.instance;
        if (app != null) {
            // The registration time is saved on the first start only and reused afterwards.
            long storedTime = (Long) PrefUtil.getValue(app, "fn_aj", "kn_rg_tm", 0L);
            long registerTime = storedTime;
            if (storedTime == 0L) {
                registerTime = System.currentTimeMillis();
                PrefUtil.saveValue(app, "fn_aj", "kn_rg_tm", registerTime, 0L);
            }

            if (m_2.m(app)) {
                // One event per day since registration
                String eventName = a_2.i((int) ((System.currentTimeMillis() - registerTime) / 86400000L), "RT_");
                // Example: 2.5 days after registration, 216000000 / 86400000 gives 2 whole days,
                // so the day-2 marker is checked and, unless it is already 1, saved and sent once.
                if (((Integer) PrefUtil.getValue(app, "fn_aj", eventName, 0)).intValue() != 1) {
                    PrefUtil.saveValue(app, "fn_aj", eventName, 1, 0);
                    m_2.b(app, eventName);
                }
            }
        }

        // The chat limit is set up again each time the process comes to the foreground.
        AppUtils.initChatLimit(MainApplication.instance);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Only durations strictly between 0 and 86400000 ms, which is 24 hours, are reported and
        // clear startedTimeMillis; other durations leave it unchanged.
        long time = System.currentTimeMillis() - startedTimeMillis;

        if (time > 0 && time < (1000 * 60 * 60 * 24)) {
            Bundle bundle = new Bundle();
            bundle.putLong("ti", time);
            m_2.a(currentActivity, "LV_AP", bundle);
            startedTimeMillis = 0;
        }

        // The background flags are set only after the leave event has been logged.
        AdUtils.logFacebookAppEvent(currentActivity);
        isInBackground = true;
        isResumed = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
