/*
 * Drives MainActivity under Robolectric and checks the daily reward on the tab at index 2. On the
 * first visit of the day the DailyRewardView becomes visible and the reward-day count becomes 1.
 * Claiming it must make a_2.l return 10 plus REWARD_AMOUNTS[0], 10 being the value setUp passes to
 * a_2.w, and must then hide the view. PrefUtil's files are cleared on both sides of the test, so
 * "today" always counts as a first visit.
 */
package daily.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.storage2.PrefUtil;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.LooperWait;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The daily coin reward shown once a day on the quiz tab. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardViewTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing first means no earlier reward day is stored, so this run counts as the first
        // visit of the day.
        PrefUtil.files.clear();
        android.support.v4.media.session.a_2.w(10, context);
    }

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    @Test
    public void firstVisitOfTheQuizTabTodayShowsTheRewardAndClaimingItAddsTheDaysCoins() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class)).setup();
        // Gives the activity window focus and drains the main looper, so work posted during setup
        // has run before the tab is clicked.
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).view.performClick();
        // The wait's result is ignored; the assertions below report the failure if the view never
        // appeared within 5 s.
        LooperWait.until(() -> main.nativeAd != null && main.nativeAd.root.getVisibility() == View.VISIBLE, 5000);
        DailyRewardView reward = main.nativeAd;
        assertNotNull(reward);
        assertEquals(View.VISIBLE, reward.root.getVisibility());
        assertEquals(1, PrefUtil.getValue(context, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0));

        reward.root.findViewById(R.id.button_layout_quiz_cont).performClick();
        // Expected value: the 10 set in setUp plus the first day's amount, because the day count
        // above is 1.
        assertEquals(10 + RewardConstants.REWARD_AMOUNTS[0], android.support.v4.media.session.a_2.l(context));
        // Hiding comes after the coins are added, so the test waits up to 5 s for GONE.
        LooperWait.until(() -> reward.root.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, reward.root.getVisibility());
    }
}
