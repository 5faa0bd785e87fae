/*
 * Checks that the study-time screen shows today's reading and listening time on its day, week and
 * month tabs. The test seeds 75 minutes of reading under today's key in "r_r_s_t_f" and records 10
 * minutes of usage through TimeTracker. It then builds the activity and selects each tab in turn,
 * reading the views of the fragment the support fragment manager holds at that moment.
 * assertShownWhole checks that each total is laid out without being clipped.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.calendar.MonthStatsFragment;
import app.calendar.ReadingCalendarFragment;
import app.calendar.YearStatsFragment;
import app.storage2.PrefUtil;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import timing.TimeTracker;

@RunWith(RobolectricTestRunner.class)
public class StudyTimeActivityTest {
    /**
     * Returns the first top-level fragment that is an instance of c, or null when none is attached
     * yet, in which case the caller's next dereference fails.
     */
    static <T extends Fragment> T fragment(StudyTimeActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    @Test public void todaysStudyTimeOnEachTab() throws Exception {
        LibraryData.reset();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The value is in milliseconds: 75 * 60000 = 4500000, which the day tab splits into 1 hour
        // and 15 minutes.
        PrefUtil.saveValue(app, "r_r_s_t_f", TimeTracker.todayKey(), 75 * 60_000L, 0L);
        TimeTracker.recordUsage(app, 10 * 60_000L);
        StudyTimeActivity a = Robolectric.buildActivity(StudyTimeActivity.class).setup().get();
        // Runs the work posted during setup so the fragments attach and their views are filled
        // before they are read.
        ShadowLooper.idleMainLooper();
        ReadingCalendarFragment day = fragment(a, ReadingCalendarFragment.class);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and neither part is zero-padded, so March 5
        // is expected as "3/5".
        assertEquals((now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH), day.dayLabel.getText().toString());
        assertEquals("1", day.readHours.getText().toString());
        assertEquals("15", day.readMinutes.getText().toString());
        assertEquals("10", day.listenMinutes.getText().toString());
        // Listening is only 10 minutes, so its hours view is hidden rather than showing 0.
        assertEquals(View.GONE, day.listenHours.getVisibility());
        // The total is 75 + 10 = 85 minutes, shown as 1 hour and 25 minutes; only the minutes part
        // is checked here.
        assertEquals("25", day.totalMinutes.getText().toString());
        // Selecting a tab swaps the shown fragment, so the looper is idled again before the
        // fragment is looked up.
        a.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        MonthStatsFragment week = fragment(a, MonthStatsFragment.class);
        assertEquals("1", week.totalHoursTens.getText().toString());
        assertEquals("25", week.totalMinutes.getText().toString());
        assertShownWhole(week.totalHoursTens);
        assertShownWhole(week.totalMinutes);
        a.tabLayout.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        YearStatsFragment month = fragment(a, YearStatsFragment.class);
        assertEquals("25", month.totalMinutes.getText().toString());
        assertShownWhole(month.totalHoursTens);
        assertShownWhole(month.totalMinutes);
    }

    /** The view is laid out wide enough for its whole text. */
    static void assertShownWhole(android.widget.TextView v) {
        // The space for text is the width minus the total left and right padding, and it must
        // reach the measured text width truncated to an int; the message reports the text and
        // width when it doesn't.
        assertTrue(v.getText() + " in " + v.getWidth() + " px", v.getWidth() - v.getTotalPaddingLeft() - v.getTotalPaddingRight() >= (int) v.getPaint().measureText(v.getText().toString()));
    }
}
