/*
 * Checks the in-app switch for daily notifications. Its state is read through
 * AnalyticsHolder.isNotificationEnabled and shown by the toggle drawable. When the system allows
 * notifications, both the toggle and the label text flip the stored switch. When the system blocks
 * them, the switch reads off whatever is stored, and a tap asks for POST_NOTIFICATIONS instead of
 * turning it on. The screen refreshes on resume once the permission is granted. setUp clears the
 * preference cache, so every test starts from default settings.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;

import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.analytics.AnalyticsHolder;
import app.storage2.PrefUtil;

/** The in-app switch for the daily notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    @Before
    public void setUp() {
        PrefUtil.files.clear();
    }

    /** On Android 13+ the system reports notifications off until the permission is granted. */
    private static void allowNotifications(boolean allowed) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (allowed) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Both the runtime permission and the notification manager flag are set, so the screen
        // sees the same answer whichever of the two it checks.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(allowed);
    }

    private static int toggleImage(NotificationSettingsActivity activity) {
        // Compares the resource id the drawable was created from, because the ImageView holds a
        // drawable and not an id.
        return shadowOf(activity.toggleImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchTurnsDailyNotificationsOffAndOn() {
        allowNotifications(true);
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        assertEquals(R.drawable.toggle_on_theme, toggleImage(activity));

        activity.findViewById(R.id.toggle).performClick();
        assertFalse(AnalyticsHolder.isNotificationEnabled(activity));
        assertEquals(R.drawable.toggle_off_theme, toggleImage(activity));

        // The label is a second tap target for the same switch; here it turns the switch back on.
        activity.findViewById(R.id.notification_text).performClick();
        assertTrue(AnalyticsHolder.isNotificationEnabled(activity));
        assertEquals(R.drawable.toggle_on_theme, toggleImage(activity));
    }

    @Test
    public void blockedNotificationsAskForThePermissionFirst() {
        allowNotifications(false);
        ActivityController<NotificationSettingsActivity> controller =
                Robolectric.buildActivity(NotificationSettingsActivity.class).setup();
        NotificationSettingsActivity activity = controller.get();
        // The system block wins over the stored switch.
        assertFalse(AnalyticsHolder.isNotificationEnabled(activity));
        assertEquals(R.drawable.toggle_off_theme, toggleImage(activity));

        activity.findViewById(R.id.toggle).performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Asking for the permission does not change the switch. It stays off until the system
        // grants it.
        assertFalse(AnalyticsHolder.isNotificationEnabled(activity));

        // Allowed in the system dialog: back on the screen the switch is on.
        allowNotifications(true);
        // Pausing and resuming is how the screen comes back after the system dialog, and it reads
        // the state again on resume.
        controller.pause().resume();
        assertTrue(AnalyticsHolder.isNotificationEnabled(activity));
        assertEquals(R.drawable.toggle_on_theme, toggleImage(activity));
    }
}
