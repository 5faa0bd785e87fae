/*
 * Checks that time spent in the foreground is added to the "r_o_s_t_f" preferences file when an
 * activity leaves the foreground, and that "fn_aj" receives the time and retention-day entries. It
 * also checks that a screen left out of the count adds nothing. reset runs both before and after
 * each test, so every sum starts from an empty file.
 */
package com.code.bibleproject.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.code.bibleproject.activity.SettingActivity;
import com.code.bibleproject.activity.QuitActivity;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class MgrLifecycleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        PrefUtil.files.clear();
    }

    /**
     * Adds up every value in "r_o_s_t_f", giving 0 for an empty file; each value must be a Long or
     * the cast throws.
     */
    private long screenTime() {
        long total = 0;
        for (Object v : ((Map<?, ?>) PrefUtil.getAll(context, "r_o_s_t_f")).values()) {
            total += (Long) v;
        }
        return total;
    }

    @Test
    public void foregroundTimeAndRetentionDayAreRecorded() throws Exception {
        // "k_a_p_a_p" is written to "f_r_a_p_a_p" before the lifecycle owner is set up, so it is
        // already in place when the first activity starts.
        PrefUtil.saveValue(context, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
        // what the manifest's startup provider does at process start (Robolectric creates no providers)
        ProcessLifecycleOwner.init$lifecycle_process_release(context);
        ActivityController<QuitActivity> quit = Robolectric.buildActivity(QuitActivity.class).setup();
        // The 30 ms sleep keeps the activity in the foreground long enough that the recorded total
        // must reach at least 30.
        Thread.sleep(30);
        // Pausing and then stopping ends the foreground span and triggers the writes checked
        // below.
        quit.pause().stop();
        assertTrue(screenTime() >= 30);
        assertTrue((Long) PrefUtil.getValue(context, "fn_aj", "kn_rg_tm", 0L) > 0);
        // After this single session, "RT_0" must read exactly 1.
        assertEquals(1, (int) (Integer) PrefUtil.getValue(context, "fn_aj", "RT_0", 0));
    }

    @Test
    public void excludedScreensAddNoTime() throws Exception {
        // Same 30 ms in SettingActivity; the total must stay 0 because time on this screen is not
        // counted.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        Thread.sleep(30);
        settings.pause();
        assertEquals(0, screenTime());
    }
}
