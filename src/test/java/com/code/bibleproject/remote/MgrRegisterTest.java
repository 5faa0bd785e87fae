/*
 * Tests MgrRegister.checkLogin against a LocalBackend. The first call signs up once, sending no TA
 * or TB while the aff_cd attribution code is empty. A repeat without force sends nothing. A forced
 * call, after the code is set and k_att_suc stored, sends TA (containing TA9) and TB. Preferences
 * are cleared before and after each test.
 */
package com.code.bibleproject.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class MgrRegisterTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        PrefUtil.files.clear();
    }

    private boolean registered() {
        return (Boolean) PrefUtil.getValue(app, "f_r_a_p_a_p", "k_reg_suc", false);
    }

    @Test
    public void attributionIsSentOnlyOnceKnownAndSignUpOnlyOnce() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answer("/req/signup", "{}");
            PrefUtil.saveValue(app, "aff_fl", "aff_cd", "", "");
            MgrRegister.checkLogin(app, false);
            assertTrue(LocalBackend.await(this::registered));
            // remove() empties the slot, so the later await can only see a second request.
            JsonObject first = JsonParser.parseString(backend.received.remove("/req/signup")).getAsJsonObject();
            assertFalse(first.has("TA"));
            assertFalse(first.has("TB"));

            // once registered, only a forced sign-up goes out again
            MgrRegister.checkLogin(app, false);
            // No request is expected here, so nothing can be awaited; a fixed wait gives one the
            // chance to arrive before the hit count is checked.
            Thread.sleep(300);
            assertEquals(1, (int) backend.hits.get("/req/signup"));
            PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_att_suc", true, false);
            // partner7 is the code expected back in TB.
            PrefUtil.saveValue(app, "aff_fl", "aff_cd", "partner7", "");
            MgrRegister.checkLogin(app, true);
            assertTrue(LocalBackend.await(() -> backend.received.containsKey("/req/signup")));
            JsonObject second = JsonParser.parseString(backend.received.get("/req/signup")).getAsJsonObject();
            assertTrue(second.getAsJsonObject("TA").has("TA9"));
            assertEquals("partner7", second.get("TB").getAsString());
        }
    }
}
