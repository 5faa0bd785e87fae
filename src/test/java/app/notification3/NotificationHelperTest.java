/*
 * Tests how NotificationHelper.showNotification presents each NotifyType. Without the overlay
 * permission it posts a notification; the test inflates the notification's contentView to read its
 * texts and click its buttons, then checks the intents the clicks start. With the overlay
 * permission it adds a floating view to the WindowManager instead. When SDK_INT is forced to 28 it
 * starts NotificationActivity and posts nothing. After each test, tearDown turns the overlay
 * permission off and clears PrefUtil's files.
 */
package app.notification3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.code.bibleproject.NotifySupport;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.CancelNotifyActivity;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.ChatTestSupport;
import com.code.bibleproject.activity.NotificationActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import app.greeting.GreetingStore;
import app.storage2.PrefUtil;
import settings.NotifyType;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Turns the overlay permission off and clears PrefUtil's files after each test, so the
        // next test starts without them.
        ShadowSettings.setCanDrawOverlays(false);
        PrefUtil.files.clear();
    }

    private Notification posted(int id) {
        // Returns the notification the shadow NotificationManager holds under this id, or null
        // when none was posted.
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void headsUpNotificationOpensTheChatWithItsGreeting() {
        NotificationHelper.showNotification(ctx, NotifyType.CHAT);
        // The chat notification is expected under id 10009, the same number the cancel intent
        // carries below.
        Notification chat = posted(10009);
        assertNotNull(chat);
        assertEquals("Daily_Prayer_Channel", chat.getChannelId());
        // NotifySupport.apply turns the contentView into a view, so the test can read its texts
        // and click its buttons.
        View shown = NotifySupport.apply(chat.contentView);
        // The title must show the greeting at the GreetingStore.index position.
        String greeting = GreetingStore.getGreeting(GreetingStore.index);
        assertEquals(greeting, ((TextView) shown.findViewById(R.id.tvItem_Title)).getText().toString());

        shown.findViewById(R.id.btn_Prayer).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NotifySupport.assertOpensChat(open);
        assertEquals(GreetingStore.index, open.getIntExtra("Key_Greeting_String_Index", -1));
        // The extra nt_t is 1 on this path and 3 on the overlay path, so the two paths can be told
        // apart.
        assertEquals(1, open.getIntExtra("nt_t", 0));
        // The chat opens with the greeting the notification showed.
        ChatActivity screen = ChatTestSupport.openChat(new Intent(ctx, ChatActivity.class).putExtras(open));
        assertTrue(ChatTestSupport.indexOf(screen, greeting) >= 0);

        shown.findViewById(R.id.btn_Cancel).performClick();
        Intent cancel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CancelNotifyActivity.class.getName(), cancel.getComponent().getClassName());
        // The cancel intent carries the notification id 10009.
        assertEquals(10009, cancel.getIntExtra("Key_Cancel_Src", 0));
    }

    // With the overlay permission the same content floats over other apps; a tap opens it and removes the card.
    @Test
    public void overlayIsUsedWithThePermission() {
        ShadowSettings.setCanDrawOverlays(true);
        WindowManager windows = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadowWindows = Shadow.extract(windows);
        // The number of views before the call, so that exactly one new view is expected.
        int before = shadowWindows.getViews().size();
        NotificationHelper.showNotification(ctx, NotifyType.CHAT);
        // Idles the main looper so the work posted for the overlay runs before the window views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = shadowWindows.getViews();
        assertEquals(before + 1, views.size());
        // When the overlay is used, no notification is posted.
        assertNull(posted(10009));
        // The newest window view is taken as the overlay.
        View overlay = views.get(views.size() - 1);
        assertEquals(GreetingStore.getGreeting(GreetingStore.index), ((TextView) overlay.findViewById(R.id.content)).getText().toString());

        overlay.findViewById(R.id.dragParent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NotifySupport.assertOpensChat(open);
        assertEquals(3, open.getIntExtra("nt_t", 0));
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is
        // not an activity.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // After the tap the overlay is no longer among the window views.
        assertFalse(shadowWindows.getViews().contains(overlay));
    }

    // The free-prayer notification asks a prayer question, not a quiz, and opens Free prayer.
    @Test
    public void freePrayerNotificationAsksAPrayerQuestion() {
        NotificationHelper.showNotification(ctx, NotifyType.FREE_PRAYER);
        View shown = NotifySupport.apply(posted(10006).contentView);
        String question = ((TextView) shown.findViewById(R.id.tvItem_Title)).getText().toString();
        // The question is passed as the assertion message, so a failure shows the text that was
        // checked.
        assertTrue(question, question.endsWith("?") && !question.toLowerCase().contains("quiz"));
        shown.findViewById(R.id.btn_Prayer).performClick();
        assertEquals("FreePrayerActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("Key_Target_Activity"));
    }

    // The mood notification asks how the day goes and opens My prayers to record the mood.
    @Test
    public void moodNotificationAsksForTheMood() {
        NotificationHelper.showNotification(ctx, NotifyType.MOOD_RECORD);
        View shown = NotifySupport.apply(posted(10007).contentView);
        String title = ((TextView) shown.findViewById(R.id.tvItem_Title)).getText().toString();
        // Either of the two titles is accepted, because the test does not fix the clock.
        assertTrue(title, title.equals("How are you feeling this morning?") || title.equals("How was your day?"));
        assertEquals("Note how you feel and bring it to God", ((TextView) shown.findViewById(R.id.tv_Notify_Img_Title)).getText().toString());
        assertEquals("Record your mood", ((TextView) shown.findViewById(R.id.btn_Prayer)).getText().toString());
        shown.findViewById(R.id.btn_Prayer).performClick();
        assertEquals("MyPrayersActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("Key_Target_Activity"));
    }

    // Android 9 and lower get the full-screen notification screen instead.
    @Test
    public void oldAndroidOpensTheNotificationScreen() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 28 through reflection; finally restores it even if the call throws, so
        // later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            NotificationHelper.showNotification(ctx, NotifyType.CHAT);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), screen.getComponent().getClassName());
        // The intent must carry NotificationHelper.notifyIndex as FUNC_POSITION.
        assertEquals(NotificationHelper.notifyIndex, screen.getIntExtra("FUNC_POSITION", -1));
        // On this path no notification is posted under 10009.
        assertNull(posted(10009));
    }
}
