/*
 * Checks the daily task calendar. It records tasks for today and for the 15th of last month, then
 * opens the screen from the Today tab. It checks the five done and open markers, the day marks on
 * the current month page, and that choosing the past day swaps the markers. The today entry must
 * then open that past day's devotion. cell() maps a day number to its cell on a month page's grid.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import app.date.DateKey;
import app.ui.AppUtils;

import com.code.bibleproject.R;

import fragments.CalendarFragment;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyCommActivityTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    @Test
    public void calendarMarksTodaysTasksAndOpensTheDevotionForTheChosenDay() {
        DateKey today = AppUtils.today();
        DailyStorySupport.record(today, 2); // morning prayer
        DailyStorySupport.record(today, 5); // Bible reading
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // The 15th exists in every month, so stepping back one month never lands on a missing day.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        // Calendar months count from 0 and DateKey months from 1, hence the +1.
        DateKey past = new DateKey(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1, 15);
        DailyStorySupport.record(past, 4); // devotion

        Intent fromToday = DailyStorySupport.intent(DailyCommActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Today");
        DailyCommActivity a = DailyStorySupport.launch(DailyCommActivity.class, fromToday);
        // The title is year, slash, then the month padded to two digits, so month 3 shows as 03.
        assertEquals(String.format(Locale.getDefault(), "%d/%02d", today.year, today.month), a.titleText.getText().toString());
        // one "done" or "open" mark a task, in the order morning, night, devotion, reading, quiz
        assertEquals(View.VISIBLE, a.markerDone1.getVisibility());
        // Task numbers and marker positions differ: morning (task 2) is marker 1 and reading (task
        // 5) is marker 4, so those two show done while markers 2 and 3 show open.
        assertEquals(View.INVISIBLE, a.markerEmpty1.getVisibility());
        assertEquals(View.VISIBLE, a.markerEmpty2.getVisibility());
        assertEquals(View.VISIBLE, a.markerEmpty3.getVisibility());
        assertEquals(View.VISIBLE, a.markerDone4.getVisibility());
        // Nothing was recorded for marker 5 today, so its done mark is hidden.
        assertEquals(View.INVISIBLE, a.markerDone5.getVisibility());

        // the month page marks today, the only day with a task done
        CalendarFragment page = (CalendarFragment) a.calendarView.fragments.get(a.calendarView.currentItem);
        for (int day = 1; day <= today.day; day++) {
            // Only days up to today are checked, and of those only today's cell carries the mark.
            assertEquals("day " + day, day == today.day ? View.VISIBLE : View.INVISIBLE, cell(page, today.year, today.month, day).findViewById(R.id.iv_day_mark).getVisibility());
        }

        // choosing a day of last month shows that day's tasks and opens its devotion
        CalendarFragment lastPage = (CalendarFragment) a.calendarView.fragments.get(a.calendarView.currentItem - 1);
        cell(lastPage, past.year, past.month, 15).performClick();
        // That day has only the devotion recorded, so marker 3 shows done while markers 1 and 4
        // show open.
        assertEquals(View.VISIBLE, a.markerDone3.getVisibility());
        assertEquals(View.VISIBLE, a.markerEmpty1.getVisibility());
        assertEquals(View.VISIBLE, a.markerEmpty4.getVisibility());
        // The today entry now follows the chosen day, as the devotion intent's date extras show.
        a.findViewById(R.id.m_linear_home_today).performClick();
        Intent devotion = DailyStorySupport.started(DailyDevotionActivity.class);
        assertEquals(past.year, devotion.getIntExtra("DATE_YEAR", 0));
        assertEquals(past.month, devotion.getIntExtra("DATE_MONTH", 0));
        assertEquals(15, devotion.getIntExtra("DATE_DAY", 0));
        assertEquals("Value_Enter_From_Daily_Comm", devotion.getStringExtra("Key_Enter_From"));
    }

    /** The cell of a day on a month page (Sunday first, blank cells up to the 1st). */
    private static View cell(CalendarFragment page, int year, int month, int day) {
        Calendar first = Calendar.getInstance();
        // clear() drops the time fields first, so only the year, month and day set below define
        // the date.
        first.clear();
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK counts from SUNDAY = 1, so blanks is the number of cells before the 1st. A
        // month starting on a Wednesday (4) has 3 blanks, and its 15th is child 3 + 15 - 1 = 17.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        GridView grid = page.getView().findViewById(R.id.gv_calendar);
        return grid.getChildAt(blanks + day - 1);
    }
}
