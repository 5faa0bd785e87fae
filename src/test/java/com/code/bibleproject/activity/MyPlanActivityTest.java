/*
 * Checks that the plan list shows only finished plans. With no saved progress the empty view
 * shows. After two progress records are saved and the screen is paused and resumed, only plan 1 is
 * listed, and its row shows the plan name.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.plan.entry.PlanEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class MyPlanActivityTest {

    @Before
    public void setUp() {
        PlanPrayerSupport.reset();
    }

    @Test
    public void onlyFinishedPlansAreListed() {
        ActivityController<MyPlanActivity> c = Robolectric.buildActivity(MyPlanActivity.class).setup();
        MyPlanActivity a = c.get();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        // Of these two records only plan 1 is expected in the list, so the record saved for plan 2
        // does not count as finished.
        AppUtils.savePlanProgress(a, 1, 3, 1000L);
        AppUtils.savePlanProgress(a, 2, 1, 2000L);
        // The list is read again on resume, so pausing and resuming picks up the progress just
        // saved.
        c.pause().resume();
        assertEquals(View.GONE, a.emptyView.getVisibility());
        assertEquals(1, a.plans.size());
        assertEquals(1, ((PlanEntry) a.plans.get(0)).getId());
        // Measuring and laying out the list makes it create its row views. Without this step
        // getChildAt(0) has no row to return.
        a.planList.measure(0, 0);
        a.planList.layout(0, 0, 1080, 1920);
        TextView name = a.planList.getChildAt(0).findViewById(R.id.text_name);
        assertEquals("Psalms of Comfort", name.getText().toString());
    }
}
