/*
 * Checks the result page that follows a completed devotion. For the week containing the given day,
 * it marks only days that have a devotion record. It lists a card for each other daily task, and a
 * card's button starts that task's screen tagged as entered from the result page.
 * DailyStorySupport resets shared state, writes the records, and launches and idles the activity.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.date.DateKey;
import app.ui.AppUtils;

import com.code.bibleproject.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultPageActivityTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    @Test
    public void resultMarksThePrayedDaysOfTheWeekAndOffersTheOtherTasks() throws Exception {
        DateKey monday = new DateKey(2027, 1, 11);
        DateKey tuesday = new DateKey(2027, 1, 12);
        DailyStorySupport.record(monday, 4); // devotion: a prayed day
        DailyStorySupport.record(tuesday, 6); // a quiz alone does not mark the day

        // as the devotion screen opens it after "complete"
        Intent intent = DailyStorySupport.intent(ResultPageActivity.class)
                .putExtra("YEAR", monday.year).putExtra("MONTH", monday.month).putExtra("DAY", monday.day)
                .putExtra("Key_Enter_From", "Value_Enter_From_DAILY_DEVOTION");
        ResultPageActivity a = DailyStorySupport.launch(ResultPageActivity.class, intent);
        // The result cards are filled in later, so the test idles until the container becomes
        // visible.
        DailyStorySupport.idleUntil(() -> a.containerResult.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.containerResult.getVisibility());

        List<DateKey> week = AppUtils.getWeekDates(monday);
        for (int i = 0; i < 7; i++) {
            // Only the devotion day's image is visible. The day holding just a quiz record stays
            // invisible, and each date's string is the failure message.
            assertEquals(week.get(i).toString(), week.get(i).equals(monday) ? View.VISIBLE : View.INVISIBLE, a.mImageViews[i].getVisibility());
        }

        // a card for each other task; none for the devotion just done
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < a.containerResult.getChildCount(); i++) {
            TextView title = a.containerResult.getChildAt(i).findViewById(R.id.text_view2_result_page_activity);
            // Only children containing the title view count as task cards; any other children are
            // skipped.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        assertEquals("Talk with the Bible", titles.get(0));
        assertTrue(titles.toString(), !titles.contains(a.getString(R.string.result_title_free_prayer)));

        // Child 1's button is expected to start ChatActivity, matching the first titled card, and
        // the result page finishes itself afterwards.
        a.containerResult.getChildAt(1).findViewById(R.id.button).performClick();
        assertEquals("Value_Enter_From_MN_Result_Page", DailyStorySupport.started(ChatActivity.class).getStringExtra("Key_Enter_From"));
        assertTrue(a.isFinishing());
    }
}
