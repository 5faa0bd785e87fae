/*
 * Tests the Today tab at pager position 0. Before the activity is launched, two of the day's tasks
 * are recorded for today through DailyStorySupport. The test then checks the completed count, the
 * progress bar and the check icons, and that the devotion entry opens DailyDevotionActivity with
 * today's year, month and day. The shared daily records are reset before each test.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.date.DateKey;
import app.ui.AppUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.DailyStorySupport;
import com.code.bibleproject.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {

    @Before
    public void setUp() {
        // Clears the daily records, so only the two recorded below count.
        DailyStorySupport.reset();
    }

    @Test
    public void todayTabShowsTheDaysProgressAndOpensTheDevotion() {
        DateKey today = AppUtils.today();
        DailyStorySupport.record(today, 4); // devotion
        DailyStorySupport.record(today, 6); // quiz

        // The intent and the launch both go through DailyStorySupport, which returns the built
        // MainActivity.
        Intent intent = DailyStorySupport.intent(MainActivity.class).putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 0);
        MainActivity main = DailyStorySupport.launch(MainActivity.class, intent);
        TodayFragment today0 = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last TodayFragment attached; stays null if there is none, and the message
            // below names that case.
            if (f instanceof TodayFragment) {
                today0 = (TodayFragment) f;
            }
        }
        assertNotNull("the Today tab is not shown", today0);
        assertEquals(2, today0.completedCount);
        // Two completed tasks give 40, that is, 20 per task.
        assertEquals(40, today0.progressBar.getProgress());
        // a check mark stays while its task is open
        assertEquals(View.INVISIBLE, today0.checkIconTwo.getVisibility());
        assertEquals(View.INVISIBLE, today0.checkIconThree.getVisibility());
        assertEquals(View.VISIBLE, today0.checkIconFour.getVisibility());
        assertEquals(View.VISIBLE, today0.planSection.getVisibility());

        // This view opens the devotion; the date extras must match the DateKey the tasks were
        // recorded under.
        today0.getView().findViewById(R.id.iv_login_uid).performClick();
        Intent devotion = DailyStorySupport.started(DailyDevotionActivity.class);
        assertEquals(today.year, devotion.getIntExtra("DATE_YEAR", 0));
        assertEquals(today.month, devotion.getIntExtra("DATE_MONTH", 0));
        assertEquals(today.day, devotion.getIntExtra("DATE_DAY", 0));
    }
}
