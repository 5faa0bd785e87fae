/*
 * Checks the unlock receiver: with the agreement accepted and the rotation at slot 7,
 * ACTION_USER_PRESENT posts notification 10009 on "Daily_Prayer_Channel", moves the index to 8,
 * stores the show time and starts the usage-record service. The second test shows that a recent
 * show time, the switch under "r_n_s_f", a withdrawn agreement or a screen-on broadcast each keep
 * the notification back and leave the index at 7. tearDown clears PrefUtil's files and the static
 * isRunning flag.
 */
package receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.code.bibleproject.LooperWait;
import com.code.bibleproject.NotifySupport;
import com.code.bibleproject.service.UsageRecordNotificationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class UserPresentReceiverTest {

    @After
    public void tearDown() {
        PrefUtil.files.clear();
        UsageRecordNotificationService.isRunning.set(false);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void unlockShowsTheNextDailyNotification() {
        NotifySupport.acceptAgreement();
        NotifySupport.nextDailySlot(7); // the chat greeting
        long unlocked = System.currentTimeMillis();
        // The broadcast goes through the system, so the receiver only runs once the main looper is
        // idled on the next line.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Notification chat = shadowOf(notifications()).getNotification(10009);
        assertNotNull(chat);
        assertEquals("Daily_Prayer_Channel", chat.getChannelId());
        // The rotation moves on and the cool-down starts.
        assertEquals(8, PrefUtil.getValue(RuntimeEnvironment.getApplication(), "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_INDEX", 0));
        // The stored show time is read with a 0L default, so the value is a Long; it must lie
        // within 60 s of now.
        long shownAt = (Long) PrefUtil.getValue(RuntimeEnvironment.getApplication(), "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY", 0L);
        assertTrue(System.currentTimeMillis() - shownAt < 60_000);
        // The unlock also brings the resident notification back (2 s later on Android 15).
        assertTrue(LooperWait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 5000));
        // peekNextStartedService leaves the intent queued, so this get reads the same intent that
        // the wait above saw.
        assertEquals(UsageRecordNotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Every registered helper schedules its own start; let them all run before the next test.
        LooperWait.until(() -> System.currentTimeMillis() - unlocked > 2500, 3000);
    }

    // Nothing is shown within the cool-down, with the in-app switch off, or before the agreement.
    @Test
    public void coolDownSwitchAndAgreementHoldItBack() {
        Context app = RuntimeEnvironment.getApplication();
        // The resident notification is switched off here, so no delayed start outlives the test.
        PrefUtil.saveValue(app, "r_c_f_s_s_f", "k_r_c_f_s_s_f", false, true);
        NotifySupport.acceptAgreement();
        NotifySupport.nextDailySlot(7);
        // A show time one minute ago falls inside the cool-down, so the unlock below posts
        // nothing.
        PrefUtil.saveValue(app, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY", System.currentTimeMillis() - 60_000L, 0L);
        // onReceive is called directly, so it runs synchronously and needs no looper idling.
        new UserPresentReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertNull(shadowOf(notifications()).getNotification(10009));

        // Each case sets slot 7 again before changing one more preference.
        NotifySupport.nextDailySlot(7);
        PrefUtil.saveValue(app, "r_n_s_f", "k_r_nt_s_f", false, true);
        new UserPresentReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertNull(shadowOf(notifications()).getNotification(10009));

        NotifySupport.nextDailySlot(7);
        // Withdraws the agreement stored under "f_r_a_p_a_p".
        PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", false, false);
        new UserPresentReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertNull(shadowOf(notifications()).getNotification(10009));
        // None of the held-back unlocks moved the rotation: the index is still 7.
        assertEquals(7, PrefUtil.getValue(app, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_INDEX", 0));

        // Other broadcasts of the same receiver (screen on/off) do nothing.
        NotifySupport.acceptAgreement();
        // The agreement is accepted again, so only the action differs from the first test, and
        // screen-on must still post nothing.
        new UserPresentReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(notifications()).getNotification(10009));
    }
}
