/*
 * Opens StartPlanActivity for plan 2 and checks the plan's title, that starting it saves progress
 * 0 with a timestamp, and that the first day row's button opens DailyPlanActivity for day 1 of
 * that plan.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.plan.PlanRegistry;
import app.util.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPlanActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    @Test
    public void startingAPlanStampsItAndOpensItsFirstDay() {
        // Plan 2 is opened with i_u_t_m_p set to true; the assertions below show that this launch
        // saves the plan as started.
        StartPlanActivity a = PlanPrayerSupport.launch(StartPlanActivity.class, PlanPrayerSupport.intent(StartPlanActivity.class)
                .putExtra("e_s_p_a_i_k", 2).putExtra("i_u_t_m_p", true)
                .putExtra("Key_Enter_From", "Value_Enter_From_Find_More_Plan"));
        assertEquals("Peace in Christ", a.titleText.getText().toString());
        // the start stamps progress 0 with the current time
        assertTrue(AppUtils.hasSavedPlan(2));
        assertEquals(0, PlanRegistry.getCompletedDays(2, a));
        // Only a positive value is checked, since the stamp is the current time and changes from
        // run to run.
        assertTrue(AppUtils.getSavedTimestamp(2, a) > 0);

        RecyclerView days = a.recyclerView;
        // The plan lists three day rows.
        assertEquals(3, days.getAdapter().getItemCount());
        View firstDay = days.findViewHolderForAdapterPosition(0).itemView;
        View start = firstDay.findViewById(com.code.bibleproject.R.id.action_button);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        Intent day = PlanPrayerSupport.started(DailyPlanActivity.class);
        // Position 0 in the adapter opens day 1, so days are numbered from 1 while adapter
        // positions start at 0.
        assertEquals(2, day.getIntExtra("e_d_p_a_i_k", 0));
        assertEquals(1, day.getIntExtra("e_d_p_a_d_k", 0));
    }
}
