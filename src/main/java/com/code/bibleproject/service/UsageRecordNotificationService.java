/*
 * Foreground service that keeps a notification with three tap targets: Bible reading, the quiz,
 * and a prayer screen. The prayer target depends on the time of day and today's DailyRecord: a
 * finished morning prayer (or night prayer after the evening) leads to free prayer, otherwise to
 * the morning or night prayer for today's date. buildNotification is static but reads dataHelper,
 * which onCreate assigns, so it must only run after the service has been created. onStartCommand
 * starts a Timer that runs IndexingTask every 15 seconds, and isRunning tells other code whether
 * the service is alive.
 */
package com.code.bibleproject.service;

import app.dispatch.ActionDispatcher;

import app.notification.NotificationCompatBuilder;
import app.notification.NotificationChannelCreator;

import app.ui.AppUtils;

import app.storage2.PrefUtil;

import settings.NotifyType;

import timing.TimeTracker;

import app.tasks.BatchState;

import daily.DailyRecord;

import background.IndexingTask;

import conf.ConfFileNames;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.ModelQuiz;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class UsageRecordNotificationService extends Service {

    /**
     * Static and assigned in onCreate; buildNotification reads today's record through it, so a
     * call before any onCreate meets null.
     */
    public static ActionDispatcher dataHelper;
    /**
     * At most one timer at a time: onStartCommand cancels the previous one before making a new
     * one, and onDestroy cancels the last.
     */
    public Timer refreshTimer;

    public static final boolean isAndroid12Plus = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S;
    /**
     * Static and rewritten by every buildNotification call with the icon of the chosen prayer
     * branch, so the value carries over between calls.
     */
    public static int notificationIcon = 2131232071;

    /**
     * With finishingQuiz true the study time, quiz level and prayer count texts are filled in;
     * onCreate passes false, which leaves those views as the layout defines them.
     */
    public static Notification buildNotification(Context context, boolean finishingQuiz) {
        RemoteViews mainNotificationViews = isAndroid12Plus ? new RemoteViews(context.getPackageName(), 2131558798) : new RemoteViews(context.getPackageName(), 2131558797);
        Intent bibleReading = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FIXED_READ));
        bibleReading.putExtra("Key_Target_Activity", "MainActivity");
        bibleReading.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        bibleReading.putExtra("BIBLE_FROM", "Value_Enter_From_Toggle");
        bibleReading.putExtra("Bible_Refresh", true);
        Intent quizReading = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FIXED_QUIZ));
        quizReading.putExtra("Key_Target_Activity", "MainActivity");
        quizReading.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 2);
        quizReading.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");

        // Calendar.MONTH counts from 0, so +1 gives 1 to 12; in March the call returns 2 and the
        // extras carry 3.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Intent prayerReadingIntent;
        // Before the evening the morning flag decides; otherwise the night flag does. A missing
        // record counts as not done, so at 9:00 with no entry for today the morning prayer screen
        // opens with today's date.
        if (AppUtils.isBeforeEvening()) {
            DailyRecord record = ((BatchState) dataHelper.target).getRecord(year, month, day);
            if (null != record && record.morningDone == 1) {
                prayerReadingIntent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FIXED_FREE_PRAYER));
                prayerReadingIntent.putExtra("Key_Target_Activity", "FreePrayerActivity");
                prayerReadingIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                notificationIcon = 2131232071;
            } else {
                prayerReadingIntent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FIXED_MN));
                prayerReadingIntent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
                prayerReadingIntent.putExtra("DATE_YEAR", year);
                prayerReadingIntent.putExtra("DATE_MONTH", month);
                prayerReadingIntent.putExtra("DATE_DAY", day);
                prayerReadingIntent.putExtra("Morning_And_Night_Prayer_IS_MORNING", true);
                prayerReadingIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                notificationIcon = 2131232072;
            }
        } else {
            DailyRecord record = ((BatchState) dataHelper.target).getRecord(year, month, day);
            // Mirrors the morning branch, using nightDone and sending IS_MORNING as false.
            if (null != record && record.nightDone == 1) {
                prayerReadingIntent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FIXED_FREE_PRAYER));
                prayerReadingIntent.putExtra("Key_Target_Activity", "FreePrayerActivity");
                prayerReadingIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                notificationIcon = 2131232071;
            } else {
                prayerReadingIntent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FIXED_MN));
                prayerReadingIntent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
                prayerReadingIntent.putExtra("DATE_YEAR", year);
                prayerReadingIntent.putExtra("DATE_MONTH", month);
                prayerReadingIntent.putExtra("DATE_DAY", day);
                prayerReadingIntent.putExtra("Morning_And_Night_Prayer_IS_MORNING", false);
                prayerReadingIntent.putExtra("Key_Enter_From", "Value_Enter_From_Toggle");
                notificationIcon = 2131232072;
            }
        }
        // The request codes 11, 22 and 33 keep the three PendingIntents apart even if they resolve
        // to the same activity, since extras do not distinguish them; otherwise UPDATE_CURRENT
        // would let one intent's extras replace another's.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent bibleMainPendingIntent = PendingIntent.getActivity(context, 11, bibleReading, flags);
        PendingIntent quizPendingIntent = PendingIntent.getActivity(context, 22, quizReading, flags);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, 33, prayerReadingIntent, flags);
        mainNotificationViews.setOnClickPendingIntent(R.id.bible_layout, bibleMainPendingIntent);
        mainNotificationViews.setOnClickPendingIntent(R.id.quiz_layout, quizPendingIntent);
        mainNotificationViews.setOnClickPendingIntent(R.id.prayer_layout, prayerPendingIntent);
        // Applies the icon picked by the prayer branch above to the prayer image.
        mainNotificationViews.setImageViewResource(R.id.prayer_image_view, notificationIcon);

        if (finishingQuiz) {
            // The number and unit string are joined with no space between them by the %d%s format.
            mainNotificationViews.setTextViewText(R.id.bible_cur_time, String.format(Locale.getDefault(), "%d%s", TimeTracker.getStudyMinutes(context), context.getString(2131886657)));
            mainNotificationViews.setTextViewText(R.id.quiz_cur_level, context.getString(2131886130, ModelQuiz.getCurQuizLevel().level_id));
            // Total is morning, night, free and devotion prayer counts added up; for 2, 1, 0 and 1
            // it is 4, which takes the first string, while a total of 0 or 1 takes the second
            // because the test is greater than 1.
            int total_count = ConfFileNames.getMorningPrayerCount(context);
            total_count += ConfFileNames.getNightPrayerCount(context);
            // The stored free-prayer count is read with 0 given as the default and cast to int.
            total_count += (int) PrefUtil.getValue(context, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_FREE_PRAYER_COUNT", 0);
            total_count += ConfFileNames.getDailyDevotionCount(context);
            mainNotificationViews.setTextViewText(R.id.prayer_cur_status, String.format(Locale.getDefault(), "%d%s", total_count, total_count > 1 ? context.getString(2131886885) : context.getString(2131886882)));
        }

        NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "Usage_Record_Channel");
        Notification notification = builder.notification;
        notification.icon = 2131231624;
        notification.iconLevel = 0;
        builder.setFlag(2, true);
        notification.contentView = mainNotificationViews;
        builder.contentView = mainNotificationViews;
        // Priority is set only below API 26, where there are no notification channels.
        if (Build.VERSION.SDK_INT < 26) {
            builder.priority = 2;
        }
        try {
            return builder.build();
        } catch (Exception e) {
            // no notification is returned when it cannot be built
        }
        return null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = this.getApplicationContext();
        dataHelper = new ActionDispatcher(context);
        try {
            // Passes false, so the first notification shows no counts.
            startForeground(10000, buildNotification(this, false));
        } catch (Exception e) {
            try {
                startForeground(10000, buildNotification(this, false));
            } catch (Exception ex) {
            }
        }
        // Set after both startForeground attempts, even if both failed.
        UsageRecordNotificationService.isRunning.set(true);
    }

    @Override
    public final void onDestroy() {
        // Cleared before the rest of the teardown, so anything checking the flag meanwhile already
        // sees the service as stopped.
        UsageRecordNotificationService.isRunning.set(false);
        super.onDestroy();
        this.stopForeground(true);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Cancels the notification under the same id, 10000, that startForeground used, with no
        // tag.
        new NotificationChannelCreator(this).notificationManager.cancel(null, 10000);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command replaces the timer, so repeated starts do not stack refresh tasks.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        long intervalMillis =  1000 * 15;
        // The first run comes after 1 second and later runs every 15,000 ms, on the Timer's own
        // background thread.
        refreshTimer.schedule(new IndexingTask(this, 0), 1000, intervalMillis);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Static, so it describes the service for the whole process; AtomicBoolean makes updates
     * visible to readers on other threads.
     */
    public static final AtomicBoolean isRunning = new AtomicBoolean(false);
}
