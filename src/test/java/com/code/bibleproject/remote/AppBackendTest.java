/*
 * Runs the first start end to end: SplashActivity is built, its agree button clicked, and the app
 * talks to StandInBackend through AnalyticsTracker.backendOrigin. The test then waits for four
 * things: sign-up recorded, every setting in stubs/backend/settings.json stored in rt_cf_f, the
 * quiz, new-user and Bible files saved, and the task executor idle. Reinitialising the quiz and
 * Bible models then checks that the next start uses the newer content versions. setUp zeroes the
 * in-memory request gates, and reset restores the origin and statusFlag.
 */
package com.code.bibleproject.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.quiz.ModelQuiz;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;

import app.audio.debug.ConfigLogger;
import app.executor.TaskExecutor;
import app.storage2.PrefUtil;
import conf.ConfFileNames;
import network.AnalyticsTracker;

/** Agreeing at the first start, with the app's backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class AppBackendTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so reset can restore the origin that was set before this test.
     */
    private final String origin = AnalyticsTracker.backendOrigin;

    @Before
    public void backend() throws Exception {
        PrefUtil.files.clear();
        // the request gates live in memory: as on a fresh start
        PrefRemote.last_request_time = 0;
        PrefRemote.last_success_time = 0;
        // MgrConfig has its own in-memory gate; a request time left by an earlier test would hold
        // back the config request here.
        MgrConfig.latestRequestTime = 0;
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
    }

    @After
    public void reset() {
        AnalyticsTracker.backendOrigin = origin;
        PrefUtil.files.clear();
        // the splash's hand-off marks the next screen for its splash ad; later tests start without
        MainApplication.statusFlag = false;
    }

    private boolean registered() {
        // Sign-up success is the k_reg_suc flag in f_r_a_p_a_p, false until then.
        return (Boolean) PrefUtil.getValue(app, "f_r_a_p_a_p", "k_reg_suc", false);
    }

    /** Whether rt_cf_f holds every served setting. */
    private boolean stored(JSONObject served) {
        Map<String, ?> settings = app.getSharedPreferences("rt_cf_f", Context.MODE_PRIVATE).getAll();
        for (Iterator<String> keys = served.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Values are compared as text, so a served 7 matches a stored int or long 7; a missing
            // stored key gives "null" and fails unless the served value is null too.
            if (!String.valueOf(settings.get(key)).equals(served.opt(key).toString())) {
                return false;
            }
        }
        return true;
    }

    /** A data file of the stand-in. */
    private static JSONObject held(String name) throws Exception {
        // The path is relative to the directory the tests run in.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend", name)), StandardCharsets.UTF_8));
    }

    @Test
    public void agreeingStoresTheSettingsSignsUpAndGetsNewerContentForTheNextStart() throws Exception {
        JSONObject served = held("settings.json");
        // setup() takes the activity through resume, so the agreement screen is live before the
        // click.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(registered());
        splash.findViewById(R.id.agree_button).performClick();
        File quiz = new File(app.getFilesDir(), "quiz_data_en.json");
        File newUser = new File(app.getFilesDir(), ConfFileNames.getNewUserResFileName(false));
        File bible = app.getDatabasePath(ModelBible.remote_bible_db_store_name_in_file_system);
        // the downloaded Bible is checked on the download's thread once saved
        assertTrue(LocalBackend.await(() -> registered() && stored(served) && quiz.exists() && newUser.exists()
                && bible.exists() && TaskExecutor.instance.getActiveCount() == 0));
        assertFalse(StandInBackend.recorded("/req/signup").isEmpty());

        // the next start reads the newer quiz and takes the newer Bible
        ModelQuiz.init(app);
        // The loaded quiz version is read back through ConfigLogger.frame4.frameSize and must
        // equal the served content version.
        assertEquals(held("content/QuizLang_en.json").getInt("configVersion"), ConfigLogger.frame4.frameSize);
        ModelBible.init(app);
        assertEquals(held("content/BibleLang_en.json").getInt("configVersion"), ModelBible.confBible.configVersion);
        // After init takes the newer Bible, the file under its download name no longer exists.
        assertFalse(bible.exists());
    }
}
