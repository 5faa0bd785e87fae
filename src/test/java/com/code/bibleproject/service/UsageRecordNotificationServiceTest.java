/*
 * Checks, under Robolectric, that launching the application screen starts the usage-record
 * foreground service with an ongoing notification, and that its two shortcuts open the main screen
 * at pages 1 and 2. It also checks that a delayed refresh fills in today's prayer count and that
 * destroying the service clears both its running flag and its notification. The second test shows
 * that the in-app switch kept under "r_c_f_s_s_f" and the static isRunning flag each block the
 * start. setUp and tearDown reset that flag and PrefUtil's files, so no test sees another's state.
 */
package com.code.bibleproject.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.LooperWait;
import com.code.bibleproject.NotifySupport;
import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.screen.ScreenLauncher;
import app.storage2.PrefUtil;
import settings.ScreenSource;

@RunWith(RobolectricTestRunner.class)
public class UsageRecordNotificationServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ServiceController<UsageRecordNotificationService> service;

    @Before
    public void setUp() {
        // isRunning is static and survives between tests in the same JVM; a leftover true would
        // make ScreenLauncher skip the start, as the second test shows.
        UsageRecordNotificationService.isRunning.set(false);
        // Turns the in-app switch on by default; the second test turns it off itself.
        PrefUtil.saveValue(app, "r_c_f_s_s_f", "k_r_c_f_s_s_f", true, true);
    }

    @After
    public void tearDown() {
        // The first test destroys its service and sets the field to null, so this guard keeps it
        // from being destroyed twice.
        if (service != null) {
            service.destroy();
        }
        UsageRecordNotificationService.isRunning.set(false);
        PrefUtil.files.clear();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void residentNotificationShowsTodayAndOpensItsShortcuts() {
        // Stores two morning prayers for today, so the figure filled in later must read in the
        // plural, "2 prayers".
        PrefUtil.saveValue(app, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_MORNING_PRAYER_COUNT", 2, 0);
        ScreenLauncher.launch(app, ScreenSource.Application);
        // getNextStartedService removes the intent from Robolectric's queue, so the launch must
        // already have asked for the service by this point.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UsageRecordNotificationService.class.getName(), start.getComponent().getClassName());
        // Replays that same intent; create and startCommand(flags 0, startId 1) run onCreate and
        // onStartCommand synchronously on the test thread.
        service = Robolectric.buildService(UsageRecordNotificationService.class, start).create().startCommand(0, 1);
        assertTrue(UsageRecordNotificationService.isRunning.get());
        // The resident notification uses id 10000, the id later read back from the
        // NotificationManager and checked to be gone after destroy.
        assertEquals(10000, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification resident = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Usage_Record_Channel", resident.getChannelId());
        assertTrue((resident.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The notification's RemoteViews are turned into a real View so clicks can be fired; each
        // click's pending intent shows up as the next started activity.
        View shown = NotifySupport.apply(resident.contentView);
        shown.findViewById(R.id.bible_layout).performClick();
        Intent read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, read.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
        assertEquals("Value_Enter_From_Toggle", read.getStringExtra("BIBLE_FROM"));
        shown.findViewById(R.id.quiz_layout).performClick();
        // Page 2 is the quiz shortcut, and page 1 (checked above) is the Bible shortcut marked as
        // entered from the toggle.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));

        // The timer fills in today's figures a second after the start: two prayers read in the plural.
        assertTrue(LooperWait.until(() -> {
            Notification now = shadowOf(notifications()).getNotification(10000);
            // Waits for non-empty text and not just for a notification, because the first
            // foreground notification is posted before the timer has filled the prayer field.
            return now != null && ((TextView) NotifySupport.apply(now.contentView).findViewById(R.id.prayer_cur_status)).length() > 0;
        }, 5000));
        Notification filled = shadowOf(notifications()).getNotification(10000);
        assertEquals("2 prayers", ((TextView) NotifySupport.apply(filled.contentView).findViewById(R.id.prayer_cur_status)).getText().toString());

        // Destroying the service must both reset isRunning and remove notification 10000; the
        // field is cleared so tearDown does not destroy the service again.
        service.destroy();
        service = null;
        assertFalse(UsageRecordNotificationService.isRunning.get());
        assertNull(shadowOf(notifications()).getNotification(10000));
    }

    // Nothing starts while the in-app switch is off or the service already runs.
    @Test
    public void switchAndRunningStateGateTheStart() {
        // With the switch off, the launch must start no service at all.
        PrefUtil.saveValue(app, "r_c_f_s_s_f", "k_r_c_f_s_s_f", false, true);
        ScreenLauncher.launch(app, ScreenSource.Application);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        PrefUtil.saveValue(app, "r_c_f_s_s_f", "k_r_c_f_s_s_f", true, true);
        // Pretends the service already runs; with the switch back on, the flag alone must still
        // stop a second start.
        UsageRecordNotificationService.isRunning.set(true);
        ScreenLauncher.launch(app, ScreenSource.Application);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
