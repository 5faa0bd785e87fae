/*
 * Robolectric test of CancelNotifyActivity, the activity started by the close button in the chat
 * notification. It posts that notification with NotificationHelper and builds views from its
 * content view. It then clicks the close button to capture the intent that the click starts.
 * Finally it creates the activity from that intent and checks that the notification is gone and
 * the activity is finishing.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.code.bibleproject.NotifySupport;
import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification3.NotificationHelper;
import app.storage2.PrefUtil;
import settings.NotifyType;

@RunWith(RobolectricTestRunner.class)
public class CancelNotifyActivityTest {

    @After
    public void tearDown() {
        // Clears the static PrefUtil cache so that values cached during this test do not carry
        // over.
        PrefUtil.files.clear();
    }

    @Test
    public void closeButtonRemovesTheNotification() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper.showNotification(app, NotifyType.CHAT);
        Notification chat = shadowOf(manager).getNotification(10009);
        // The notification's content is RemoteViews; NotifySupport.apply yields a view tree in
        // which the button can be found and clicked.
        NotifySupport.apply(chat.contentView).findViewById(R.id.btn_Cancel).performClick();
        // No activity exists yet, so the started intent is recorded on the application's shadow.
        Intent cancel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // Only create() runs, so removing the notification and finishing must both happen during
        // creation.
        CancelNotifyActivity activity = Robolectric.buildActivity(CancelNotifyActivity.class, cancel).create().get();
        assertNull(shadowOf(manager).getNotification(10009));
        assertTrue(activity.isFinishing());
    }
}
