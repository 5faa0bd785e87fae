/*
 * Checks the notification permission prompt. Notifications are switched off before each test, so
 * the page stays open. Allow requests POST_NOTIFICATIONS and, once the grant comes back, starts
 * the main screen and finishes. Skip finishes without asking. If notifications are already on, the
 * page finishes as soon as it is created.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class NotifyPermissionActivityTest {
    /**
     * The application context is shared by the intents and by the shadows that switch
     * notifications on and off.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void notificationsOff() {
        // Turned off before every test, because a page that sees notifications on closes at once.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    }

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    private NotifyPermissionActivity open() {
        return Robolectric.buildActivity(NotifyPermissionActivity.class, new Intent(app, NotifyPermissionActivity.class)).setup().get();
    }

    @Test
    public void allowAsksForThePermissionAndGoesOnToTheMainScreen() {
        NotifyPermissionActivity page = open();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.allow_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // The grant is set on both the notification manager and the permission before the result
        // is delivered, so the page sees notifications as on whichever it checks.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric only records the request. The test therefore hands the granted result back
        // to the page itself, using the request's own code and permissions.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    // Skip closes without asking; with notifications already on the page closes at once.
    @Test
    public void skipAndAlreadyAllowedClose() {
        NotifyPermissionActivity page = open();
        page.findViewById(R.id.skip_button).performClick();
        assertNull(shadowOf(page).getLastRequestedPermission());
        assertTrue(page.isFinishing());

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Opened with notifications already on, the page finishes during setup without any tap.
        assertTrue(open().isFinishing());
    }
}
