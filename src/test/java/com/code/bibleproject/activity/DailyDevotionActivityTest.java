/*
 * Opens the daily devotion screen through openForDate, as the Today tab does, and checks its
 * texts, its completion and its fallback for dates the bundle lacks. open() builds a plain caller
 * activity, lets it request the start, then launches the requested intent. Completing starts the
 * result screen with the date, finishes the screen and sets devotionDone for that day. A second
 * open reads the day as done, so the button only shows a toast and starts nothing.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.date.DateKey;
import com.code.bibleproject.dailydevotion.ModelDevotion;
import app.tasks.BatchState;
import app.dispatch.ActionDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyDevotionActivityTest {

    @Before
    public void setUp() {
        DailyStorySupport.reset();
    }

    /** Opens the devotion of a bundled date the way the Today tab does. */
    private static DailyDevotionActivity open() {
        return open(new DateKey(2027, 1, 10));
    }

    private static DailyDevotionActivity open(DateKey day) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DailyDevotionActivity.openForDate(caller, day, "Value_Enter_From_Today");
        // started() returns the intent openForDate asked for, so the extras are exactly what the
        // real caller sets.
        return DailyStorySupport.launch(DailyDevotionActivity.class, DailyStorySupport.started(DailyDevotionActivity.class));
    }

    @Test
    public void completingTheDevotionRecordsTheDayOnceAndOpensTheResult() {
        DailyDevotionActivity a = open();
        assertEquals("Seek First the Kingdom", a.titleText.getText().toString());
        assertEquals("Put God first and let Him take care of tomorrow.", a.devotionText.getText().toString());
        assertEquals("Lord, help me seek You first.", a.prayerView.getText().toString());
        // Only the chapter and verse suffix is checked; the book name before it is left open.
        assertTrue(a.referenceView.getText().toString().endsWith(" 6:33-34"));

        a.completeButton.performClick();
        Intent result = DailyStorySupport.started(ResultPageActivity.class);
        assertEquals(2027, result.getIntExtra("YEAR", 0));
        assertEquals(1, result.getIntExtra("MONTH", 0));
        assertEquals(10, result.getIntExtra("DAY", 0));
        assertEquals("Value_Enter_From_DAILY_DEVOTION", result.getStringExtra("Key_Enter_From"));
        assertTrue(a.isFinishing());
        // ActionDispatcher exposes its record store as target; the cast gives access to the
        // per-day records.
        BatchState days = (BatchState) new ActionDispatcher(RuntimeEnvironment.getApplication()).target;
        // A single completion leaves devotionDone at 1.
        assertEquals(1, days.getRecord(2027, 1, 10).devotionDone);

        // the day is done: opening it again shows it completed and counts nothing more
        DailyDevotionActivity again = open();
        assertTrue(again.alreadyDone);
        again.completeButton.performClick();
        assertEquals(again.getString(com.code.bibleproject.R.string.completed), ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
        // Null shows that nothing was started after the result screen that started() already took
        // from the queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // a date the bundle has no devotion for shows the one at its day of the year; the last day
    // of the year takes the last of the 365
    @Test
    public void theLastDayOfTheYearShowsTheLastBundledDevotion() {
        DailyDevotionActivity a = open(new DateKey(2027, 12, 31));
        // The expected title is read from the model for 11 and 30 rather than written out.
        assertEquals(ModelDevotion.getDevotionItem(2027, 11, 30).getTitle(), a.titleText.getText().toString());
    }
}
