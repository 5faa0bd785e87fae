/*
 * Robolectric tests of the interstitial shown on the way from a chat notification. Each test
 * starts SplashActivity with the notification's extras, builds ChatActivity from the intent the
 * splash starts, and checks both whether the chat asked for the ad and whether one was shown. The
 * @Before method first calls reset and then sets a warm start: the k_a_p_a_p flag saved as true,
 * debug mode off, TimeTracker.state at 0 and both last-shown times at 0. reset runs again after
 * each test.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.activity.SplashActivityTest;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import ads.AdUtils;
import app.storage2.PrefUtil;
import g1.TimeTracker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForceSplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void agreedWarmStart() {
        reset();
        // Frames stay paused for the whole test, and reset unpauses them so later tests in the
        // same process run with frames.
        ShadowChoreographer.setPaused(true);
        PrefUtil.saveValue(context, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
        MainApplication.debugMode = false;
        TimeTracker.state = 0;
        // g_2.a is a static field, so it is cleared to keep a value from an earlier test from
        // carrying over.
        g_2.a = null;
        // With both last-shown times at zero, any nonzero time after a run proves that a show
        // happened in this test.
        AdUtils.lastInterstitialShown = 0;
        AdUtils.lastOpenInterstitialShown = 0;
    }

    @After
    public void reset() {
        PrefUtil.files.clear();
        MainApplication.statusFlag = false;
        ShadowChoreographer.setPaused(false);
    }

    /** The chat notification through the splash, as the notification's intent asks. */
    private ChatActivity chatFromNotification() throws Exception {
        Intent tap = new Intent(context, SplashActivity.class).putExtra("Key_Target_Activity", "ChatActivity")
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification").putExtra("nt_t", 1);
        // nextScreen returns the intent the splash started, and ChatActivity is built from it, so
        // the chat receives whatever extras the splash passed on.
        Intent next = SplashActivityTest.nextScreen(Robolectric.buildActivity(SplashActivity.class, tap).setup().get());
        return Robolectric.buildActivity(ChatActivity.class, next).setup().get();
    }

    @Test
    public void firstScreenAfterANotificationShowsItsSplashInterstitial() throws Exception {
        ChatActivity chat = chatFromNotification();
        assertEquals("I_SP_CT", chat.splashSource);
        assertTrue(chat.splashShown);
        // splashShown only says the chat asked for the ad. A nonzero lastInterstitialShown says
        // that one was shown.
        assertTrue(AdUtils.lastInterstitialShown != 0);
        assertFalse(MainApplication.statusFlag);
    }

    @Test
    public void remoteFlagAndOncePerProcessHoldTheAdBack() throws Exception {
        // With f_ch_n_e_s off, nothing is asked for: splashShown stays false and the shown time
        // stays 0.
        PrefRemoteConfig.setBooleanRemotePref(context, "f_ch_n_e_s", false);
        ChatActivity chat = chatFromNotification();
        assertFalse(chat.splashShown);
        assertEquals(0, AdUtils.lastInterstitialShown);

        // with the flag on, a process that already asked once shows no second one
        PrefRemoteConfig.setBooleanRemotePref(context, "f_ch_n_e_s", true);
        // TimeTracker.state is set to 1 directly, not by running a first notification, so this
        // check depends on that value alone.
        TimeTracker.state = 1;
        chat = chatFromNotification();
        // The chat still asks (splashShown is true), but lastInterstitialShown stays 0 because
        // state 1 blocks the show.
        assertTrue(chat.splashShown);
        assertEquals(0, AdUtils.lastInterstitialShown);
    }
}
