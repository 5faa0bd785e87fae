/*
 * Tests LogConfigActivity against a SettingsBackend that answers the config request with c_l_c set
 * to 7. The log first lists the key, refresh sends a "/reg/configapp" request, and the test
 * presses copy_log repeatedly until the log shows the new value. PrefRemote's two private static
 * times are read and written back through reflection, together with PrefUtil files and
 * ConfigLogger.log, because all of them outlive a single test.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.code.bibleproject.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.audio.debug.ConfigLogger;
import app.storage2.PrefUtil;
import com.code.bibleproject.remote.PrefRemote;

/** The config log: dumps the remote config held now, and asks the backend for a new one. */
@RunWith(RobolectricTestRunner.class)
public class LogConfigActivityTest {
    /**
     * PrefRemote's last request time and last success time, in that order, as they were before the
     * test.
     */
    private long[] requestTimes;

    @Before
    public void setUp() throws Exception {
        PrefUtil.files.clear();
        requestTimes = new long[]{requestTime("last_request_time").getLong(null), requestTime("last_success_time").getLong(null)};
    }

    @After
    public void tearDown() throws Exception {
        // The request gates and the stored config are shared by the whole process.
        requestTime("last_request_time").setLong(null, requestTimes[0]);
        requestTime("last_success_time").setLong(null, requestTimes[1]);
        PrefUtil.files.clear();
        ConfigLogger.log.setLength(0);
    }

    /**
     * The fields are private and static, so setAccessible is needed and getLong/setLong take a
     * null target. A renamed field makes getDeclaredField throw NoSuchFieldException.
     */
    private static Field requestTime(String name) throws Exception {
        Field field = PrefRemote.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void showsTheConfigAndTheOneRequestedAgain() throws Exception {
        try (SettingsBackend backend = new SettingsBackend()) {
            backend.answer = "{\"c_l_c\": 7}";
            LogConfigActivity activity = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
            // Only the line's prefix is checked, since the value held before the refresh is
            // whatever the process already had.
            assertTrue(activity.logView.getText().toString().contains("Key_Chat_Limit_Count = c_l_c: "));

            activity.findViewById(R.id.refresh).performClick();
            assertEquals(activity.getString(R.string.wait_a_minute), ShadowToast.getTextOfLatestToast());
            SettingsBackend.idleUntil(() -> !backend.bodies.isEmpty());
            // The first body recorded must be the config request.
            assertTrue(backend.bodies.get(0), backend.bodies.get(0).startsWith("/reg/configapp "));

            // Each attempt presses copy_log, which redraws logView from the config held now. The
            // loop ends once the line shows 7 with its CRLF ending.
            SettingsBackend.idleUntil(() -> {
                activity.findViewById(R.id.copy_log).performClick();
                return activity.logView.getText().toString().contains("Key_Chat_Limit_Count = c_l_c: 7\r\n");
            });
            assertTrue(activity.logView.getText().toString().contains("Key_Chat_Limit_Count = c_l_c: 7\r\n"));
        }
    }
}
