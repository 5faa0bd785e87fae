/*
 * Tests the plan tab at pager position 3. The test writes a preference saying that plan 3 was
 * started, opens MainActivity there, and checks that the PlanFragment lists exactly that
 * unfinished plan and shows two themes. It then clicks the first plan of the first theme and scans
 * the recorded started activities until it finds StartPlanActivity.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.storage2.PrefUtil;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlanFragmentTest {

    @Before
    public void freshPrefs() {
        // Empties PrefUtil.files before each test, so nothing an earlier test left there is read
        // by this one.
        PrefUtil.files.clear();
    }

    @Test
    public void planTabShowsThemesAndTheUnfinishedPlan() {
        // plan 3 was started earlier with one day done
        RuntimeEnvironment.getApplication().getSharedPreferences("r_p_u_d_f", 0).edit()
                .putString("planId_3", "1_1000").commit();
        // The preference above is written with commit, which writes at once, so it is in place
        // when the activity built here reads it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 3);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        // viewPager is a static field of MainActivity, so this reads the pager of the activity
        // built most recently.
        assertEquals(3, MainActivity.viewPager.getCurrentItem());

        PlanFragment plan = (PlanFragment) a.fragments.get(3);
        assertEquals(View.GONE, plan.emptyView.getVisibility());
        // Only the one plan key was written, so the list holds a single entry, with id 3.
        assertEquals(1, plan.myPlanList.size());
        assertEquals(3, ((PlanEntry) plan.myPlanList.get(0)).getId());

        assertEquals(2, plan.themeAdapter.getCount());
        View theme = plan.topPlanList.getChildAt(0);
        assertEquals("Comfort and Peace", ((TextView) theme.findViewById(R.id.tvLLThemeTitle)).getText().toString());
        assertEquals("Psalms of Comfort", ((TextView) theme.findViewById(R.id.title1)).getText().toString());
        theme.findViewById(R.id.container1).performClick();
        Intent start = shadowOf(a).getNextStartedActivity();
        // skip whatever the main screen opened on its own
        while (start != null && !StartPlanActivity.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull(start);
        // Clicking the first plan of the first theme must pass 1 under this extra.
        assertEquals(1, start.getIntExtra("e_s_p_a_i_k", 0));
    }
}
