/*
 * Opens FindMorePlanActivity for the theme chosen by extra "e_f_m_p_a_t_i_k" = 1 and checks its
 * title and its two plan rows. It then checks that a row's start button opens StartPlanActivity
 * with that plan's id in "e_s_p_a_i_k" and the flag "i_u_t_m_p" set.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindMorePlanActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    @Test
    public void themeListsItsPlansAndStartsOne() {
        FindMorePlanActivity a = PlanPrayerSupport.launch(FindMorePlanActivity.class,
                PlanPrayerSupport.intent(FindMorePlanActivity.class).putExtra("e_f_m_p_a_t_i_k", 1));
        assertEquals("Comfort and Peace", a.titleText.getText().toString());
        assertEquals(2, a.planList.getAdapter().getCount());
        // Child 1 is the second row, "Peace in Christ", whose id passed on is 2. Its title and
        // length sit in views whose ids are ivArrow and tv_QA_set_item.
        View row = a.planList.getChildAt(1);
        assertEquals("Peace in Christ", ((TextView) row.findViewById(R.id.ivArrow)).getText().toString());
        assertEquals("3 days", ((TextView) row.findViewById(R.id.tv_QA_set_item)).getText().toString());
        row.findViewById(R.id.btnStart_Or_Resume).performClick();
        Intent start = PlanPrayerSupport.started(StartPlanActivity.class);
        assertEquals(2, start.getIntExtra("e_s_p_a_i_k", 0));
        assertTrue(start.getBooleanExtra("i_u_t_m_p", false));
    }
}
