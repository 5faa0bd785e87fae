/*
 * Tests PrefRemote.checkRequestRemoteConfig, which asks /reg/configapp for remote settings and
 * stores them for PrefRemoteConfig to read. A request goes out only after agreement (k_a_p_a_p),
 * and never within Request_CD_Millis of the last request or within Request_Success_Millis of the
 * last success. Both times are static fields that the tests zero and shift directly. Values of the
 * wrong type are skipped while the others are stored. With no server, the defaults stay and the
 * cooldown still applies.
 */
package com.code.bibleproject.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.code.bibleproject.activity.QuitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage2.PrefUtil;
import network.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class PrefRemoteTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void agreed() {
        PrefUtil.files.clear();
        // These static times outlive a test, so they are zeroed before and after each one.
        PrefRemote.last_request_time = 0;
        PrefRemote.last_success_time = 0;
        PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
    }

    @After
    public void reset() {
        PrefUtil.files.clear();
        PrefRemote.last_request_time = 0;
        PrefRemote.last_success_time = 0;
    }

    @Test
    public void screenOpenFetchesAndStoresRemoteSettings() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // f_ch_n_e_s is read by getForceChatNotificationEnterSplash, c_l_c by
            // getChatLimitCount and k_c_r_i by getConfigRequestIntervalSeconds.
            backend.answer("/reg/configapp", "{\"f_ch_n_e_s\":false,\"c_l_c\":7,\"k_c_r_i\":7200}");
            Robolectric.buildActivity(QuitActivity.class).create();
            // k_c_r_i is stored after the other two
            assertTrue(LocalBackend.await(() -> PrefRemoteConfig.getConfigRequestIntervalSeconds(app) == 7200L));
            // Once the last key is stored, the other two can be read without waiting.
            assertFalse(PrefRemoteConfig.getForceChatNotificationEnterSplash(app));
            assertEquals(7, PrefRemoteConfig.getChatLimitCount(app));
        }
    }

    @Test
    public void requestsWaitForAgreementCooldownAndSuccessGate() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // c_l_c is a string where a number is expected; m_i is read by getMediationId and
            // k_c_r_f_i by getConfigRequestFailedIntervalSeconds.
            backend.answer("/reg/configapp", "{\"c_l_c\":\"many\",\"m_i\":3,\"k_c_r_f_i\":7201}");
            PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", false, false);
            // Without agreement the call returns before setting last_request_time, so it stays 0.
            PrefRemote.checkRequestRemoteConfig(app);
            assertEquals("no request before agreement", 0, PrefRemote.last_request_time);

            PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
            // Read before the request, so the unchanged default can be compared afterwards.
            int chatDefault = PrefRemoteConfig.getChatLimitCount(app);
            PrefRemote.checkRequestRemoteConfig(app);
            assertTrue(LocalBackend.await(() -> PrefRemoteConfig.getConfigRequestFailedIntervalSeconds(app) == 7201L));
            assertEquals(3, PrefRemoteConfig.getMediationId(app));
            // a value of the wrong type is skipped, the others are still stored
            assertEquals(chatDefault, PrefRemoteConfig.getChatLimitCount(app));

            // within 60 min of the last request nothing is sent
            long sent = PrefRemote.last_request_time;
            PrefRemote.checkRequestRemoteConfig(app);
            assertEquals(sent, PrefRemote.last_request_time);
            // past the cooldown, a success less than 24 h old still holds it back
            PrefRemote.last_request_time -= PrefRemote.Request_CD_Millis + 1;
            PrefRemote.last_success_time -= PrefRemote.Request_CD_Millis + 1;
            sent = PrefRemote.last_request_time;
            PrefRemote.checkRequestRemoteConfig(app);
            assertEquals(sent, PrefRemote.last_request_time);
            // a day after the success it asks again
            PrefRemote.last_success_time -= PrefRemote.Request_Success_Millis;
            PrefRemote.checkRequestRemoteConfig(app);
            assertNotEquals(sent, PrefRemote.last_request_time);
        }
    }

    @Test
    public void withoutBackendDefaultsStayAndTheCooldownStillHolds() throws Exception {
        String origin = AnalyticsTracker.backendOrigin;
        // Nothing is expected to listen on loopback port 9, so the request gets no answer.
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:9";
        try {
            PrefRemote.checkRequestRemoteConfig(app);
            long sent = PrefRemote.last_request_time;
            // last_request_time is set when the request is sent, before any answer.
            assertNotEquals(0, sent);
            // A fixed wait lets the failed request finish; a last_success_time still at 0 and the
            // default true show nothing was stored.
            Thread.sleep(300);
            assertEquals(0, PrefRemote.last_success_time);
            assertTrue(PrefRemoteConfig.getForceChatNotificationEnterSplash(app));
            // The failed attempt still counts for the cooldown, so a second call right after sends
            // nothing.
            PrefRemote.checkRequestRemoteConfig(app);
            assertEquals(sent, PrefRemote.last_request_time);
        } finally {
            AnalyticsTracker.backendOrigin = origin;
        }
    }
}
