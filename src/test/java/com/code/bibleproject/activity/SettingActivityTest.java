/*
 * Clicks each row of the settings screen and reads the intent Robolectric recorded as started, to
 * check which screen or page the row opens. Stored preferences are cleared before the test, so it
 * starts with no saved settings.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage2.PrefUtil;

/** The settings screen: each row opens its screen; the subscription row opens the Play page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        // PrefUtil.files is cleared before each test so preferences saved by an earlier test in
        // the same process can't carry over into this one.
        PrefUtil.files.clear();
    }

    /**
     * Clicks the row and names what it started: the target class when the intent has a component,
     * otherwise its data string, which is how the subscription row's web page is compared. If the
     * click started nothing, getNextStartedActivity returns null and the next line throws.
     */
    private static String opened(SettingActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // The More tab starts the screen with a plain intent.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Visibility is checked separately because performClick runs a view's listener whether or
        // not the view is shown.
        assertEquals(View.VISIBLE, activity.permissionSetting.getVisibility());
        assertEquals(PolicyAndRightActivity.class.getName(), opened(activity, R.id.ll_privacy_and_rights));
        assertEquals(TermsServiceActivity.class.getName(), opened(activity, R.id.ll_terms_service));
        assertEquals(PermissionActivity.class.getName(), opened(activity, R.id.permission_setting));
        assertEquals(NotificationSettingsActivity.class.getName(), opened(activity, R.id.ll_notification_settings));
        assertEquals(CoreForegroundServiceActivity.class.getName(), opened(activity, R.id.ll_core_foreground_service));
        // The subscription row starts an intent with no component, so opened returns its data
        // string and the address is compared directly.
        assertEquals("https://play.google.com/store/account/subscriptions", opened(activity, R.id.ll_manage_subscription));
    }
}
