/*
 * A single Robolectric test. It records two of today's daily tasks, opens ResultPageActivity as if
 * today's devotion had just been finished, and follows the popup from its delayed opening through
 * the devotion's check animation to a click on the quiz row. DailyStorySupport supplies the reset,
 * the launch, the idle loop and the record of started activities. setUp resets it so that records
 * from other tests do not count. Row assertions index the popup's five rows in the fixed order
 * listed below.
 */
package app.daily.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.date.DateKey;
import app.ui.AppUtils;

import com.code.bibleproject.activity.DailyStorySupport;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.ResultPageActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyCommPopHolderTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    @Test
    public void popupListsTodaysTasksAndOpensAnOpenOne() throws Exception {
        // The records and the page's YEAR, MONTH and DAY extras must name the same day, so both
        // use one AppUtils.today value.
        DateKey today = AppUtils.today();
        DailyStorySupport.record(today, 2); // morning prayer
        DailyStorySupport.record(today, 4); // the devotion just finished

        // today's devotion was completed: its result page opens the popup after a short delay
        Intent intent = DailyStorySupport.intent(ResultPageActivity.class)
                .putExtra("YEAR", today.year).putExtra("MONTH", today.month).putExtra("DAY", today.day)
                .putExtra("Key_Enter_From", "Value_Enter_From_DAILY_DEVOTION");
        ResultPageActivity page = DailyStorySupport.launch(ResultPageActivity.class, intent);
        // The popup opens after a delay, so the test idles until delayPopupManager is set instead
        // of waiting a fixed time.
        DailyStorySupport.idleUntil(() -> page.delayPopupManager != null);
        DailyCommPopHolder popup = page.delayPopupManager;
        assertNotNull("the daily-tasks popup did not open", popup);
        assertEquals(View.VISIBLE, page.PopowaitingView.getVisibility());
        // Index 2 is the devotion row, the task that brought the user here. Each done task is
        // worth 200 on the bar: one shows 200 now and two show 400 after the animation.
        assertEquals(2, popup.highlightIndex);
        // the devotion is animated in, so the bar counts only the morning prayer yet
        assertEquals(200, popup.progressBar.getProgress());
        // rows: morning, night, devotion, quiz, reading
        assertEquals(View.VISIBLE, popup.checkAnimations[0].getVisibility());
        // A done row hides its action button, so the morning prayer button is INVISIBLE while the
        // open quiz row's button is VISIBLE.
        assertEquals(View.INVISIBLE, popup.actionButtons[0].getVisibility());
        assertEquals(View.VISIBLE, popup.checkAnimations[2].getVisibility());
        assertEquals(View.VISIBLE, popup.actionButtons[3].getVisibility());
        // The quiz title carries a done-of-required count, 0 of 1, because no quiz was recorded.
        assertEquals("Bible quiz (0/1)", popup.titleViews[3].getText().toString());
        // a done row shows its finished check
        assertNotNull(popup.checkAnimations[0].getComposition());
        // Progress 1 means the check sits on its last frame instead of playing.
        assertEquals(1f, popup.checkAnimations[0].getProgress(), 0f);
        // the devotion's check plays once the window shows (Robolectric keeps the window hidden,
        // so the test shows the check's drawable) and its end fills the bar to two tasks
        popup.checkAnimations[2].getDrawable().setVisible(true, false);
        DailyStorySupport.idleUntil(() -> {
            // Each pass advances the main looper clock by 100 ms, so the animation moves on until
            // its end raises the bar. A plain idle would not move time forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return popup.progressBar.getProgress() == 400;
        });
        assertEquals(400, popup.progressBar.getProgress());

        // Clicking the open quiz row starts QuizActivity with the popup named as its entry point
        // and hides the page's waiting view.
        popup.actionButtons[3].performClick();
        assertEquals("Value_Enter_From_Daily_Comm_Pop", DailyStorySupport.started(QuizActivity.class).getStringExtra("Key_Enter_From"));
        assertEquals(View.GONE, page.PopowaitingView.getVisibility());
    }
}
