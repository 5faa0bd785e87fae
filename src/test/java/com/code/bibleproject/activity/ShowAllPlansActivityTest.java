/*
 * Opens the all-plans screen through PlanPrayerSupport and checks that one list holds all four
 * plans, that a row shows its plan's title, and that tapping the first row starts
 * StartPlanActivity for plan 1.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.plan.entry.PlanEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowAllPlansActivityTest {

    @Before
    public void setUp() {
        // Called before each test so every run starts from the support's reset state rather than
        // from what an earlier test left behind.
        PlanPrayerSupport.reset();
    }

    @Test
    public void everyThemesPlansInOneListThatOpenThePlan() {
        ShowAllPlansActivity a = PlanPrayerSupport.launch(ShowAllPlansActivity.class,
                PlanPrayerSupport.intent(ShowAllPlansActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Today"));
        ListView list = a.findViewById(R.id.multi_plan_list_view);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Words of Hope", ((PlanEntry) list.getAdapter().getItem(3)).getTitle());
        TextView title = list.getChildAt(0).findViewById(R.id.ivArrow);
        assertEquals("Psalms of Comfort", title.getText().toString());
        list.getChildAt(0).performClick();
        // The row at position 0 carries plan number 1 in e_s_p_a_i_k, so a row's position and its
        // plan number differ by one.
        assertEquals(1, PlanPrayerSupport.started(StartPlanActivity.class).getIntExtra("e_s_p_a_i_k", 0));
    }
}
