/*
 * Tests MgrConfig. With agreement stored, creating QuitActivity fetches /req/cnf, downloads the
 * quiz data its url names and keeps that file. isTimeToRequest holds requests back after a recent
 * success or an unanswered request, and takes its intervals from remote settings. setUp stores
 * agreement in k_a_p_a_p and zeroes latestRequestTime; reset clears both again.
 */
package com.code.bibleproject.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.code.bibleproject.activity.QuitActivity;
import com.code.bibleproject.app.MainApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import app.audio.debug.ConfigLogger;
import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class MgrConfigTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void agreed() {
        PrefUtil.files.clear();
        MgrConfig.latestRequestTime = 0;
        PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
    }

    @After
    public void reset() {
        PrefUtil.files.clear();
        MgrConfig.latestRequestTime = 0;
    }

    @Test
    public void newerQuizDataIsDownloadedAndKept() throws Exception {
        // the bundled quiz data, one config version up, as the server would send it (hex text)
        String hex;
        try (InputStream in = app.getAssets().open("quiz/quiz_data_en.json")) {
            hex = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        // BigInteger turns the hex text back into bytes, which are then parsed as JSON.
        JSONObject quiz = new JSONObject(new String(new BigInteger(hex, 16).toByteArray(), StandardCharsets.UTF_8));
        int version = quiz.getInt("configVersion") + 1;
        quiz.put("configVersion", version);
        // BigInteger(1, …) reads the bytes as a positive number and %x prints it in lowercase hex
        // with no leading zeros; none are lost here because JSON text starts with '{', 0x7b.
        String newer = String.format("%x", new BigInteger(1, quiz.toString().getBytes(StandardCharsets.UTF_8)));
        try (LocalBackend backend = new LocalBackend()) {
            // /req/cnf announces the higher version and points its url at /quiz on this server,
            // which answers with the hex data.
            backend.answer("/quiz", newer).answer("/req/cnf", "{\"QuizLang\":{\"vc\":" + quiz.getInt("vc")
                    + ",\"configVersion\":" + version + ",\"lang\":\"en\",\"url\":\"" + backend.origin() + "/quiz\"}}");
            // Creating the screen is enough to start the config request.
            Robolectric.buildActivity(QuitActivity.class).create();
            File saved = new File(app.getFilesDir(), "quiz_data_en.json");
            assertTrue(LocalBackend.await(saved::exists));
            // The kept quiz version is read back through ConfigLogger.frame4.channels.
            assertEquals(version, ConfigLogger.frame4.channels);
            // A successful download also stores a success time in k_r_c_r_s_t of f_r_c_r.
            assertTrue((Long) PrefUtil.getValue(app, "f_r_c_r", "k_r_c_r_s_t", 0L) > 0);
        }
    }

    @Test
    public void requestWaitsOutTheSuccessAndRetryIntervals() {
        assertTrue(MainApplication.plansLoaded);
        assertTrue(MgrConfig.isTimeToRequest(app));
        long now = System.currentTimeMillis();
        // a success an hour ago holds the next request back for the day
        PrefUtil.saveValue(app, "f_r_c_r", "k_r_c_r_s_t", now - 3_600_000L, 0L);
        assertFalse(MgrConfig.isTimeToRequest(app));
        PrefUtil.saveValue(app, "f_r_c_r", "k_r_c_r_s_t", now - 86_400_001L, 0L);
        assertTrue(MgrConfig.isTimeToRequest(app));
        // a request that got no answer holds the next one back for an hour
        MgrConfig.latestRequestTime = now - 1_000L;
        assertFalse(MgrConfig.isTimeToRequest(app));
        MgrConfig.latestRequestTime = now - 3_600_001L;
        assertTrue(MgrConfig.isTimeToRequest(app));
        // the intervals are remote settings
        PrefRemoteConfig.setConfigRequestFailedIntervalSeconds(app, 7_200L);
        assertFalse(MgrConfig.isTimeToRequest(app));
    }
}
