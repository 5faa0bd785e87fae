/*
 * Drives the splash screen through the first-run agreement, a later cold start that shows the
 * app-open ad, and starts from notifications, checking which screen comes next and with which
 * extras. Global state it touches (preferences, MainApplication.statusFlag, the paused
 * choreographer) is reset before and after every test. nextScreen is also used by other tests: it
 * advances the real clock and the looper clock together in small steps, since the splash waits on
 * background work and on wall-clock checks.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import ads.AdUtils;
import com.facebook.appevents.m_2;
import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void clockedFrames() {
        // reset runs first so a test starts clean even if a previous test class left state behind;
        // as the @After method it runs again once the test ends.
        reset();
        // animation frames only as the looper's clock moves, so the splash's wall-clock checks see
        // the progress they would see on a device
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void reset() {
        PrefUtil.files.clear();
        MainApplication.statusFlag = false;
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Runs the splash until it starts a screen other than the permission request; null if none.
     * The looper's clock moves with real time: the animation loads on a background thread and the
     * splash's ad checks read the wall clock.
     */
    public static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        // 300 steps of 50 ms limit the wait to about 15 seconds of real time before it gives up
        // and returns null.
        for (int i = 0; i < 300; i++) {
            // The real sleep lets background threads progress and moves the wall clock the splash
            // reads; idleFor then moves the looper clock by the same 50 ms, so the two clocks stay
            // close together.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            // All started intents are drained in order; those with no component, such as the
            // permission request, are skipped, and the first explicit one is returned.
            while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    return next;
                }
            }
        }
        return null;
    }

    @Test
    public void firstRunAgreementLeadsToTheMainScreen() throws Exception {
        MainApplication.debugMode = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first run only the agreement shows, and the splash content stays hidden until the
        // agree button is pressed.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_user_agreement).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_content).getVisibility());

        splash.findViewById(R.id.agree_button).performClick();
        // Agreeing stores true under these preference keys; the other tests save that value
        // directly so the agreement is skipped.
        assertTrue((Boolean) PrefUtil.getValue(app, "f_r_a_p_a_p", "k_a_p_a_p", false));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_content).getVisibility());
        Intent next = nextScreen(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterColdStartShowsTheAppOpenAdThenGoesOn() throws Exception {
        PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
        MainApplication.debugMode = true;
        // Both timestamps start at 0 so the assertion below can tell that an app-open ad was shown
        // during this run.
        AdUtils.lastOpenAdShown = 0;
        AdUtils.lastOpenInterstitialShown = 0;
        // a load left in flight by an earlier test (its looper is gone) would never end
        m_2.a = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);
        assertNotEquals("the app-open ad was shown", 0, AdUtils.lastOpenAdShown);
        assertNotNull("and closed: the splash went on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notificationTargetsGetTheirExtrasAndTheirNotificationIsCancelled() throws Exception {
        // The agreement is saved as already accepted so the splash goes straight on without
        // showing it.
        PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", true, false);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Notifications 10004 and 10003 are both posted; starting the splash for the quiz target
        // leaves exactly one of them, as the size check below shows.
        nm.notify(10004, new NotificationCompat.Builder(app, "x").setSmallIcon(R.drawable.ic_tab_quiz_normal).build());
        nm.notify(10003, new NotificationCompat.Builder(app, "x").setSmallIcon(R.drawable.ic_tab_quiz_normal).build());
        MainApplication.debugMode = false;
        Intent quiz = new Intent(app, SplashActivity.class).putExtra("Key_Target_Activity", "QuizActivity")
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification").putExtra("Key_Quiz_Level_ID", 3)
                .putExtra("Key_Quiz_Level_ANSWER", "Noah").putExtra("nt_t", 2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, quiz).setup().get();
        // enterFromCode is what the splash derives from this intent's extras; this combination
        // gives O_SP_QZ.
        assertEquals("O_SP_QZ", splash.enterFromCode);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Intent next = nextScreen(splash);
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("Key_Quiz_Level_ID", 0));
        assertEquals("Noah", next.getStringExtra("Key_Quiz_Level_ANSWER"));
        // The quiz level, its answer and nt_t are all passed on unchanged from the splash's intent
        // to the next screen.
        assertEquals(2, next.getIntExtra("nt_t", 0));
        assertTrue("the next screen may force its splash ad", MainApplication.statusFlag);

        // an unknown target opens the main screen with no page extras
        Intent other = new Intent(app, SplashActivity.class).putExtra("Key_Target_Activity", "Elsewhere");
        next = nextScreen(Robolectric.buildActivity(SplashActivity.class, other).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default shows the pager position extra is absent, not just 0.
        assertEquals(-1, next.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
        assertTrue(!next.hasExtra("nt_t"));
    }
}
