/*
 * Checks the plan result page reached after a reading day. open() passes plan id 2 with the days
 * done and the total days, then waits up to about five seconds for the content to appear. Partway
 * through a plan, the page shows the percentage and continues with the next day of the same plan.
 * At the last day it congratulates and returns to the main screen's plan tab.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanResultActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    static PlanResultActivity open(int done, int total) {
        PlanResultActivity a = PlanPrayerSupport.launch(PlanResultActivity.class, PlanPrayerSupport.intent(PlanResultActivity.class)
                .putExtra("e_p_r_a_i_k", 2).putExtra("e_p_r_a_f_d_k", done).putExtra("e_p_r_a_t_d_k", total));
        // the content appears once the interstitial has been shown and closed
        assertTrue(PlanPrayerSupport.waitFor(() -> a.contentLayout.getVisibility() == View.VISIBLE));
        return a;
    }

    @Test
    public void midPlanResultShowsProgressAndContinuesWithTheNextDay() {
        PlanResultActivity a = open(1, 3);
        // One of three days is 33.3 percent, which both the text and the bar show as 33.
        assertEquals("33%", a.percentText.getText().toString());
        assertEquals(33, a.progressBar.getProgress());
        assertEquals("Continue", a.actionButton.getText().toString());
        a.actionButton.performClick();
        Intent next = PlanPrayerSupport.started(DailyPlanActivity.class);
        // The plan id 2 is passed on, and the next day is done plus one, here 1 + 1 = 2.
        assertEquals(2, next.getIntExtra("e_d_p_a_i_k", 0));
        assertEquals(2, next.getIntExtra("e_d_p_a_d_k", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishedPlanGoesBackToThePlanTab() {
        PlanResultActivity a = open(3, 3);
        assertEquals("Congratulations", a.titleText.getText().toString());
        a.actionButton.performClick();
        // Position 3 is the main screen page where the plan tab sits.
        assertEquals(3, PlanPrayerSupport.started(MainActivity.class).getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
    }
}
