/*
 * Tests the reading plan day screen; open() starts it for a plan and day with the unfinished-plan
 * entry source. Completing the next due day raises the plan's completed count, starts the result
 * screen and finishes. A day ahead of the next due one only shows a toast. A stepper day lists its
 * chapter's verses before completing.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.plan.PlanRegistry;

import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyPlanActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    static DailyPlanActivity open(int plan, int day) {
        // The plan number and day go in under the two extras, and the entry source under
        // Key_Enter_From.
        return PlanPrayerSupport.launch(DailyPlanActivity.class, PlanPrayerSupport.intent(DailyPlanActivity.class)
                .putExtra("e_d_p_a_i_k", plan).putExtra("e_d_p_a_d_k", day)
                .putExtra("Key_Enter_From", "Value_Enter_From_Start_Plan_Unfinished"));
    }

    @Test
    public void doneOnTheNextDayCountsItAndOpensTheResult() {
        DailyPlanActivity a = open(2, 1);
        // the day's passage is shown with its reference
        TextView verse = a.expandableListView.findViewById(R.id.tv_setting_value_text);
        assertTrue(verse.getText().toString().startsWith("Peace I leave with you"));
        a.continueButton.performClick();
        // The count read back for plan 2 is 1 after day 1 is done.
        assertEquals(1, PlanRegistry.getCompletedDays(2, a));
        Intent result = PlanPrayerSupport.started(PlanResultActivity.class);
        assertEquals(2, result.getIntExtra("e_p_r_a_i_k", 0));
        assertEquals(1, result.getIntExtra("e_p_r_a_f_d_k", 0));
        // The result carries plan 2 in its first extra, then 1 and 3 in the two further extras.
        assertEquals(3, result.getIntExtra("e_p_r_a_t_d_k", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void daysAreDoneInOrderAndAStepperDayWalksItsChapters() {
        // day 2 before day 1: only a toast
        DailyPlanActivity early = open(4, 2);
        early.continueButton.performClick();
        // The toast text is compared as a literal, not as a resource string.
        assertEquals("Finish the previous day first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PlanRegistry.getCompletedDays(4, early));

        // a one-chapter stepper day shows the chapter's verses, then completes
        DailyPlanActivity stepper = open(1, 1);
        // More than five rows shows the whole chapter's verses are listed, not a short passage.
        assertTrue(stepper.verseAdapter.getCount() > 5);
        stepper.continueButton.performClick();
        assertEquals(1, PlanRegistry.getCompletedDays(1, stepper));
        assertEquals(1, PlanPrayerSupport.started(PlanResultActivity.class).getIntExtra("e_p_r_a_f_d_k", 0));
    }
}
