/*
 * Drives the morning and night prayer screen through one day's prayer with Robolectric. The screen
 * is entered the way the Today card enters it, and the test checks the verse and the favorite.
 * Completing the prayer must open the result page and add one to the morning prayer count. open()
 * relies on PlanPrayerSupport.started to pick up the intent that start2 queued, so each call
 * consumes that start. reset in setUp clears stored preferences and database handles, so the count
 * begins at zero.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.storage2.PrefUtil;

import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MorningAndNightPrayerActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    /**
     * Builds a throwaway host activity only so that start2 has a caller. It then launches the
     * intent start2 asked for, so the screen gets exactly the extras a real entry passes rather
     * than hand-built ones.
     */
    static MorningAndNightPrayerActivity open() {
        // a date inside the bundled prayers, as the Today card passes it
        android.app.Activity today = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MorningAndNightPrayerActivity.start2(today, 2027, 3, 5, true, "Value_Enter_From_Today");
        return PlanPrayerSupport.launch(MorningAndNightPrayerActivity.class,
                PlanPrayerSupport.started(MorningAndNightPrayerActivity.class));
    }

    @Test
    public void finishingTheDaysPrayerRecordsItAndOpensTheResult() {
        MorningAndNightPrayerActivity a = open();
        assertEquals("Psalms 143:8", a.bookTitleView.getText().toString());
        assertTrue(a.verseView.getText().toString().startsWith("Cause me to hear thy loving-kindness in the morning"));
        assertEquals("Show me the way I should go today, Lord.", a.secondHalfView.getText().toString());

        a.findViewById(com.code.bibleproject.R.id.favorite_icon).performClick();
        // The favorite is stored per year, month, day and morning flag, so the same four values
        // read it back.
        assertTrue(MNPrayerHelper.getConfPrayerItem_IsFavorite(2027, 3, 5, true));

        assertEquals("I have prayed", a.completeButton.getText().toString());
        a.completeButton.performClick();
        Intent result = PlanPrayerSupport.started(ResultPageActivity.class);
        assertEquals(2027, result.getIntExtra("YEAR", 0));
        assertEquals(3, result.getIntExtra("MONTH", 0));
        assertEquals(5, result.getIntExtra("DAY", 0));
        assertTrue(result.getBooleanExtra("IS_MORNING", false));
        // The count starts at zero after reset, so 1 proves that exactly one completion was
        // recorded under the morning key.
        assertEquals(1, PrefUtil.getValue(a, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_MORNING_PRAYER_COUNT", 0));
        assertTrue(a.isFinishing());

        // the day is recorded: opening it again counts nothing more
        MorningAndNightPrayerActivity again = open();
        // The second launch of the same day loads isPrayedToday from storage. Tapping complete
        // then only shows the toast and leaves the count at 1.
        assertTrue(again.isPrayedToday);
        again.completeButton.performClick();
        assertEquals("Recorded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PrefUtil.getValue(a, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_MORNING_PRAYER_COUNT", 0));
    }
}
