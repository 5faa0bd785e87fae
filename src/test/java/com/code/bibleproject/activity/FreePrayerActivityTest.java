/*
 * Runs FreePrayerActivity's timed prayer. The test waits until the bar records a start time,
 * clicks twice, then advances the main looper 21 seconds past the twenty-second prayer. It checks
 * that the free-prayer count in PrefUtil rose only once, that ResultPageActivity opens with the
 * free-prayer entry, and that today's PrayerDayEntity in prayerStore counts one prayer.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.storage2.PrefUtil;
import app.tasks.BatchState;


import entity.PrayerDayEntity;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreePrayerActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    @Test
    public void twentySecondPrayerIsCountedOnceAndOpensTheResult() {
        FreePrayerActivity a = PlanPrayerSupport.launch(FreePrayerActivity.class,
                PlanPrayerSupport.intent(FreePrayerActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Today"));
        // the prayer bar starts with the animation
        assertTrue(PlanPrayerSupport.waitFor(() -> a.startTime > 0));
        a.prayerButton.performClick();
        // The second click must not count again: the stored count stays 1 and the button reads
        // "Amen".
        a.prayerButton.performClick();
        assertEquals(1, PrefUtil.getValue(a, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_FREE_PRAYER_COUNT", 0));
        assertEquals("Amen", a.prayerButton.getText().toString());
        // 21 seconds is one more than the twenty the test name gives, so the timer has fired by
        // the time of the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(a.recorded);
        assertEquals("Value_Enter_From_FREE_Prayer",
                PlanPrayerSupport.started(ResultPageActivity.class).getStringExtra("Key_Enter_From"));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so +1 gives the 1-to-12 month that findByDate is called
        // with; March is 2 and becomes 3.
        PrayerDayEntity today = ((BatchState) a.prayerStore.target).findByDate(
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertEquals(1, today.count);
    }
}
