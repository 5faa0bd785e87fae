/*
 * Tests MainActivity's start-up choices: the tab it opens, what back does, when a read-return
 * interstitial is scheduled, when the VIP screen is offered, and the notification prompt. reset()
 * runs before and after every test to clear PrefUtil files, MainApplication.statusFlag,
 * AppUtils.mode and g_2.a, all static fields shared by later tests. Each test sets preferences or
 * remote values first and builds a fresh activity afterwards, because those values are read during
 * setup.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.LocalBackend;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.AdUtils;
import app.fragment.QuizFragment;
import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        PrefUtil.files.clear();
        MainApplication.statusFlag = false;
        app.util2.AppUtils.mode = 1;
        g_2.a = null;
    }

    @Test
    public void opensOnTheAskedTabAndBackOffersTheExitScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startAtPosition starts the intent from caller. Building MainActivity from that captured
        // intent means the extras are exactly what the helper writes.
        MainActivity.startAtPosition(2, caller);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Focus plus an idle looper let the pager finish moving to the page and resume it.
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = c.get();
        assertEquals(5, main.tabLayout.getTabCount());
        TextView title = main.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.text_view_tab_item_binder);
        assertEquals(main.getString(R.string.quiz), title.getText().toString());
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
        assertEquals(2, main.tabLayout.getSelectedTabPosition());
        // FragmentStateAdapter tags its pages "f" plus the item id, so "f2" is the page at
        // position 2.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(page instanceof QuizFragment && page.isResumed());

        // Back on this screen starts QuitActivity and leaves MainActivity running.
        main.onBackPressed();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QuitActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void returnFromReadingShowsAnInterstitialOnlyPastItsRemoteDelay() throws Exception {
        // installed 100 s ago; the read-return interstitial waits 500 s, then 50 s
        PrefUtil.saveValue(context, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", System.currentTimeMillis() - 100_000L, 0L);
        PrefRemoteConfig.setIntRemotePref(context, "s_b_i_rd_dl_sec", 500);
        app.util2.AppUtils.setModeWithTimestamp(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(main.scheduledTask);
        assertEquals(1, app.util2.AppUtils.mode);

        PrefRemoteConfig.setIntRemotePref(context, "s_b_i_rd_dl_sec", 50);
        // Zeroing both timestamps means lastInterstitialShown can only turn non-zero through this
        // launch.
        AdUtils.lastInterstitialShown = 0;
        AdUtils.lastOpenInterstitialShown = 0;
        app.util2.AppUtils.setModeWithTimestamp(2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.scheduledTask);
        assertTrue(LocalBackend.await(() -> AdUtils.lastInterstitialShown != 0));
    }

    @Test
    public void everyNinthLaunchOffersVipInstead() {
        // With the stored counter at 17 no VIP screen starts; at 18 the first started activity is
        // VIPActivity.
        PrefUtil.saveValue(context, "fn_glb", "k_r_l_t", 17L, 0L);
        MainApplication.statusFlag = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        // Drains every started intent. Intents with no component are allowed, but none may target
        // VIPActivity.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(VIPActivity.class.getName()));
        }

        PrefUtil.saveValue(context, "fn_glb", "k_r_l_t", 18L, 0L);
        MainApplication.statusFlag = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(VIPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_Splash", next.getStringExtra("Key_Enter_From"));
    }

    // with notifications off the start asks for them; each button of the prompt closes it
    @Test
    public void notificationsOffBringAPromptWhoseButtonsClose() throws Exception {
        // Notifications are turned off through the shadow NotificationManager, so start-up shows
        // the prompt.
        shadowOf(context.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        for (int button : new int[]{R.id.btn_positive, R.id.btn_close}) {
            PrefUtil.files.clear();
            // Both stores are cleared each round so the second round starts from the same state
            // and the prompt appears again.
            context.getSharedPreferences("r_n_s_f", Context.MODE_PRIVATE).edit().clear().commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
            assertTrue(LocalBackend.await(() -> main.rateDialog != null && main.rateDialog.isShowing()));
            app.dialog.AlertDialogBuilder prompt = main.rateDialog;
            // WindowChecks.usable is given the dialog's decor view and both buttons before one of
            // them is clicked.
            com.code.bibleproject.WindowChecks.usable(prompt.getWindow().getDecorView(),
                    prompt.findViewById(R.id.btn_positive), prompt.findViewById(R.id.btn_close));
            prompt.findViewById(button).performClick();
            // Whichever button was pressed, the prompt must be closed.
            assertTrue(!prompt.isShowing());
        }
    }
}
