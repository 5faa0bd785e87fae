/*
 * Reacts to the device being unlocked (USER_PRESENT) by running, for each registered
 * NotificationHelper, up to three independent steps. It may open a screen directly or after a
 * 2-second delay, depending on API level. It may show one daily notification, chosen by a stored
 * rotation index and skipping types already done today, once a remote cooldown has passed. It may
 * log an event at most once per hour. State between broadcasts is kept in preferences: the last
 * daily-notify time, the rotation index and the last hourly-event time.
 */
package receiver;

import app.dispatch.ActionDispatcher;

import app.ui.AppUtils;

import app.status.StatusBarUtils;

import app.notification3.NotificationHelper;
import app.notification3.OverlayTask;

import app.analytics.AnalyticsHolder;

import app.tasks.BatchState;

import app.date.DateKey;

import daily.DailyRecord;

import app.activity.ActivityUtils;

import app.screen.ScreenLauncher;

import settings.NotifyType;
import settings.ScreenSource;

import ads.RunnableTask;

import app.executor.TaskExecutor;

import app.storage2.PrefUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class UserPresentReceiver extends BroadcastReceiver {

    /**
     * Helpers iterated on each unlock broadcast; it is wrapped with Collections.synchronizedList.
     */
    public static final List receivers = Collections.synchronizedList(new ArrayList());

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            for (NotificationHelper helper : (List<NotificationHelper>) receivers) {
                // Throws NullPointerException for a null entry, which stops the loop for the
                // remaining helpers.
                helper.getClass();
                if (!m_2.m(context)) {
                    continue;
                }
                if (StatusBarUtils.canShowScreen(context)) {
                    // Below API 35 the screen is launched at once; from API 35 on, an OverlayTask
                    // is scheduled to run after 2000 ms.
                    if (Build.VERSION.SDK_INT < 35) {
                        ScreenLauncher.launch(context, ScreenSource.Screen);
                    } else {
                        TaskExecutor.instance.schedule(new OverlayTask(context, 0), 2000L, TimeUnit.MILLISECONDS);
                    }
                }
                if (AnalyticsHolder.isNotificationEnabled(context)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long cooldownMillis = PrefRemoteConfig.getScreenNotifyCDSeconds(context) * 1000L;
                    // Proceeds only when the distance from the stored last-notify time is at least
                    // the cooldown. For example, a 3600 s cooldown gives 3,600,000 ms, so an
                    // unlock 30 minutes (1,800,000 ms) after the last notify is skipped. Math.abs
                    // also counts a stored time that lies in the future by its distance.
                    if (Math.abs(currentTimeMillis - ((Long) PrefUtil.getValue(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY", Long.valueOf(0L))).longValue()) >= cooldownMillis) {
                        long delayMillis = PrefRemoteConfig.getDailyNotifyDelaySeconds(context) * 1000L;
                        helper.notifyIndex = ((Integer) PrefUtil.getValue(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_INDEX", 0)).intValue();
                        // The index wraps modulo 8, so a stored index of 10 picks notifyTypes[2].
                        NotifyType notifyType = helper.notifyTypes[helper.notifyIndex % 8];
                        // Each skip increments notifyIndex before taking the modulo, so an index
                        // of 10 moves on to notifyTypes[3]. The result of a skip is checked only
                        // by the prayer test below, which can advance it once more.
                        if (notifyType.equals(NotifyType.DAILY_DEVOTION) && ActivityUtils.isDone(4, context)) {
                            notifyType = helper.notifyTypes[++helper.notifyIndex % 8];
                        }
                        if (notifyType.equals(NotifyType.MORNING_NIGHT_PRAYER)) {
                            if (helper.notifyConfig == null) {
                                helper.notifyConfig = new ActionDispatcher(context);
                            }
                            boolean isBeforeEvening = AppUtils.isBeforeEvening();
                            DateKey dt = AppUtils.today();
                            DailyRecord record = ((BatchState) helper.notifyConfig.target).getRecord(dt.year, dt.month, dt.day);
                            // Before evening the morning flag is checked and after evening the
                            // night flag; a flag equal to 1 moves to the next type, and a missing
                            // record keeps this one.
                            if (record != null && (isBeforeEvening ? record.morningDone : record.nightDone) == 1) {
                                notifyType = helper.notifyTypes[++helper.notifyIndex % 8];
                            }
                        }
                        // Showing one prayer type first cancels the other, so the two are not left
                        // up together from this path.
                        if (notifyType.equals(NotifyType.MORNING_NIGHT_PRAYER)) {
                            app.notification2.NotificationHelper.cancelNotification(context, NotifyType.FREE_PRAYER);
                        } else if (notifyType.equals(NotifyType.FREE_PRAYER)) {
                            app.notification2.NotificationHelper.cancelNotification(context, NotifyType.MORNING_NIGHT_PRAYER);
                        }
                        // A delay of zero or less shows the notification right away; otherwise it
                        // is posted to the main looper after delayMillis.
                        if (delayMillis <= 0) {
                            helper.showNotification(context, notifyType);
                        } else {
                            new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(helper, context, notifyType), delayMillis);
                        }
                    }
                }
                long now = System.currentTimeMillis();
                // Sends the event and saves the time only when more than 3,600,000 ms (one hour)
                // have passed since the saved time, which starts at 0.
                if (now - ((Long) PrefUtil.getValue(context, "fn_dt_stf", "kn_lt_dls", 0L)).longValue() > 3600000) {
                    m_2.a(context, "LT_SCR", null);
                    PrefUtil.saveValue(context, "fn_dt_stf", "kn_lt_dls", Long.valueOf(now), 0L);
                }
            }
        }
    }
}
