/*
 * Test helpers for the notification tests. They set up the conditions those tests need by writing
 * values through PrefUtil on the Robolectric application, and they check where a notification's
 * Intent leads and how its custom views look. The pref writes must come before the code under test
 * reads them.
 */
package com.code.bibleproject;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.storage2.PrefUtil;

/** Shared steps of the notification tests. */
public final class NotifySupport {
    private NotifySupport() {
    }

    /** The privacy agreement was accepted (the unlock, boot and start paths wait for it). */
    public static void acceptAgreement() {
        // Both true and its default false are Booleans, so the value is stored; as PrefUtilTest
        // shows, a value whose type differs from the default's is not.
        PrefUtil.saveValue(RuntimeEnvironment.getApplication(), "f_r_a_p_a_p", "k_a_p_a_p", true, false);
    }

    /** The next daily notification is slot index of the rotation and the cool-down has passed. */
    public static void nextDailySlot(int index) {
        Context app = RuntimeEnvironment.getApplication();
        // The index and its default are both ints, and KEY_NAME_DAILY_NOTIFY's 0L has a long
        // default, so both writes are kept.
        PrefUtil.saveValue(app, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_INDEX", index, 0);
        PrefUtil.saveValue(app, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY", 0L, 0L);
        PrefUtil.saveValue(app, "r_n_s_f", "k_r_nt_s_f", true, true);
    }

    /** A notification's chat target: the chat, or the splash that forwards to it when the remote flag says so. */
    public static void assertOpensChat(Intent open) {
        // The expected class comes from getNotificationTargetActivity itself, so the check holds
        // whichever activity it picks, while the extra must name ChatActivity either way.
        org.junit.Assert.assertEquals(app.ui.AppUtils.getNotificationTargetActivity(RuntimeEnvironment.getApplication(), settings.NotifyType.CHAT).getName(), open.getComponent().getClassName());
        org.junit.Assert.assertEquals("ChatActivity", open.getStringExtra("Key_Target_Activity"));
    }

    /** The custom layout of a notification, inflated as the system would show it. */
    public static View apply(android.widget.RemoteViews views) {
        Context app = RuntimeEnvironment.getApplication();
        // A new FrameLayout is passed only as the parent for RemoteViews.apply.
        return views.apply(app, new FrameLayout(app));
    }
}
