/*
 * Checks the exit screen that the main screen's back press opens. The exit button sends the task
 * to the back and finishes the screen. What the screen offers depends on how recently the
 * notification offer was shown and on today's stored daily record. Around every test the
 * preference files are emptied and the daily database singleton is closed and dropped, so neither
 * rate-limit state nor saved records carry over.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.date.DateKey;
import app.dispatch.ActionDispatcher;
import app.storage2.PrefUtil;
import app.tasks.BatchState;
import app.ui.AppUtils;
import daily.DailyRecord;
import settings.NotifyType;

@RunWith(RobolectricTestRunner.class)
public class QuitActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        PrefUtil.files.clear();
        if (DailyCommDatabase.instance != null) {
            DailyCommDatabase.instance.close();
            DailyCommDatabase.instance = null;
        }
    }

    /** The exit screen as the main screen's back opens it. */
    private QuitActivity quit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Intent intent;
        // Other activities may be started when the main screen is set up or backed out of, so
        // queued intents are drained until the one for QuitActivity turns up. If none matches,
        // getNextStartedActivity returns null and the loop fails with a NullPointerException.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(QuitActivity.class.getName()));
        // Building from the captured intent gives the exit screen exactly the extras the main
        // screen sent.
        return Robolectric.buildActivity(QuitActivity.class, intent).setup().get();
    }

    @Test
    public void exitSendsTheAppToTheBackground() {
        QuitActivity quit = quit();
        quit.findViewById(R.id.btnExit).performClick();
        assertTrue(shadowOf(quit).isTaskMovedToBack());
        assertTrue(quit.isFinishing());
    }

    @Test
    public void notificationOfferIsRateLimitedAndDoneTasksAreNotSuggested() {
        // The first opening shows the notification offer, and the second call comes right after
        // it, inside the rate-limit interval.
        assertEquals(NotifyType.APPLY_NOTIFY, quit().notifyType);
        // within the remote interval the screen suggests a task instead
        assertNotEquals(NotifyType.APPLY_NOTIFY, quit().notifyType);

        DateKey today = AppUtils.today();
        DailyRecord record = new DailyRecord(today.year, today.month, today.day);
        record.morningDone = 1;
        record.nightDone = 1;
        record.devotionDone = 1;
        record.quizDone = 1;
        record.readDone = 1;
        ((BatchState) new ActionDispatcher(context).target).saveRecord(record);
        QuitActivity quit = quit();
        assertEquals(NotifyType.CHAT, quit.notifyType);
        assertEquals(context.getString(R.string.quit_type_title_chat), ((TextView) quit.findViewById(R.id.chatTitle)).getText().toString());
        quit.findViewById(R.id.actionButton).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(quit).getNextStartedActivity().getComponent().getClassName());
    }
}
