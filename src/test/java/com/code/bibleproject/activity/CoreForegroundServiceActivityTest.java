/*
 * Tests the switch on the core foreground service screen. setUp clears the preference cache and
 * marks UsageRecordNotificationService as not running; statusIcon reads which drawable resource
 * the status image was loaded from. With a value saved under the test's preference key, the screen
 * starts off, and a tap turns it on, swaps the icon and starts the service. Without that value it
 * starts on, and a tap only shows a confirm dialog whose button opens the system notification
 * settings for the channel.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.code.bibleproject.R;
import com.code.bibleproject.service.UsageRecordNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage2.PrefUtil;
import statusbar.StatusBarUtils;

/** The core foreground service switch: on starts the resident notification service. */
@RunWith(RobolectricTestRunner.class)
public class CoreForegroundServiceActivityTest {

    @Before
    public void setUp() {
        PrefUtil.files.clear();
        // isRunning is static, so it is cleared to keep a service started by an earlier test from
        // carrying over.
        UsageRecordNotificationService.isRunning.set(false);
    }

    private static int statusIcon(CoreForegroundServiceActivity activity) {
        // getCreatedFromResId gives the resource id behind the drawable, so the icon can be
        // compared with R.drawable ids.
        return shadowOf(activity.statusIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchingOnStartsTheResidentService() {
        // Saved before the screen is built, so the first icon already reflects it and shows off.
        PrefUtil.saveValue(RuntimeEnvironment.getApplication(), "r_c_f_s_s_f", "k_r_c_f_s_s_f", false, Boolean.TRUE);
        CoreForegroundServiceActivity activity = Robolectric.buildActivity(CoreForegroundServiceActivity.class).setup().get();
        assertEquals(R.drawable.core_settings_module_off, statusIcon(activity));
        // Starts made while the screen was built are dropped, so the next started service is the
        // one the tap causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        activity.findViewById(R.id.toggle_layout).performClick();
        assertTrue(StatusBarUtils.isForegroundServiceEnabled(activity));
        assertEquals(R.drawable.core_settings_module_on, statusIcon(activity));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UsageRecordNotificationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void whenOnTheDialogLeadsToTheChannelSettings() {
        CoreForegroundServiceActivity activity = Robolectric.buildActivity(CoreForegroundServiceActivity.class).setup().get();
        // With nothing stored under that key, the switch begins on.
        assertEquals(R.drawable.core_settings_module_on, statusIcon(activity));

        activity.findViewById(R.id.toggle_layout).performClick();
        assertTrue(activity.confirmDialog.isShowing());
        // The switch stays on: only the system settings turn the notification off.
        assertTrue(StatusBarUtils.isForegroundServiceEnabled(activity));
        activity.confirmDialog.findViewById(R.id.btn_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The confirm button leads to the system settings page of the Usage_Record_Channel
        // channel.
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals("Usage_Record_Channel", next.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }
}
