/*
 * Checks the full-screen notification card opened with a FUNC_POSITION extra. Position 7 is the
 * chat card, and it shows the greeting at the store's current index. Its open button starts the
 * chat with that index and an nt_t of 2, then closes the card. Positions wrap, so 15 lands on the
 * chat as well, and the later control closes without starting anything.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.NotifySupport;
import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.greeting.GreetingStore;
import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @After
    public void tearDown() {
        // Clears the cached preference files so that one test's stored state does not reach the
        // next.
        PrefUtil.files.clear();
    }

    /**
     * The intent names the screen explicitly and carries the card position that picks which card
     * is shown.
     */
    private static NotificationActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("FUNC_POSITION", position);
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    @Test
    public void chatCardOpensTheChat() {
        NotificationActivity screen = open(7);
        String greeting = GreetingStore.getGreeting(GreetingStore.index);
        // The expected text comes from GreetingStore after launch, so it follows whatever index
        // the screen used.
        assertEquals(greeting, ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        screen.findViewById(R.id.btn_open).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        NotifySupport.assertOpensChat(chat);
        assertEquals(GreetingStore.index, chat.getIntExtra("Key_Greeting_String_Index", -1));
        assertEquals(2, chat.getIntExtra("nt_t", 0));
        assertTrue(screen.isFinishing());
    }

    // The position wraps at 8 (15 is the chat again); "later" closes without opening anything.
    @Test
    public void positionWrapsAndLaterOnlyCloses() {
        NotificationActivity screen = open(15);
        assertEquals(settings.NotifyType.CHAT, screen.notificationType);
        screen.findViewById(R.id.tv_schedule).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
