/*
 * Shared steps for the plan and prayer screen tests. They reset cached state between tests, build
 * explicit intents, and launch an activity and run its posted work. They also wait on background
 * work and pick the next start of a given screen out of the application's queue. Every method is
 * static, and the class cannot be instantiated.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.storage2.PrefUtil;

import com.code.bibleproject.favorites.db.FavoriteDatabase;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the plan and prayer screen tests. */
final class PlanPrayerSupport {
    private PlanPrayerSupport() {
    }

    /** Drops caches that would still point at an earlier test's files. */
    static void reset() {
        PrefUtil.files.clear();
        // Setting the static database handles to null makes the next access open a new database
        // instead of reusing one from an earlier test.
        MyPrayersDatabase.instance = null;
        FavoriteDatabase.instance = null;
        FreePrayDatabase.instance = null;
        DailyCommDatabase.instance = null;
    }

    static Intent intent(Class<? extends Activity> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    static <T extends Activity> T launch(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        // Idling runs the work the screen posted during setup, so callers see the screen after
        // that work has run.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Runs the main looper until done holds; background work posts back to it. At most ~5 s. */
    static boolean waitFor(java.util.function.BooleanSupplier done) {
        // 250 rounds with a 20 ms sleep give the limit of about 5 seconds. The condition is
        // checked right after each idle, so a condition already true returns on the first pass
        // without sleeping.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure, the same as running out of time.
                return false;
            }
        }
        return false;
    }

    /** The next activity the app asked to start, which must be of class c. */
    static Intent started(Class<? extends Activity> c) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Starts of other screens are discarded on the way, so a later call cannot find them. If
        // none matches, the queue is emptied and the assert fails with the class name.
        while (next != null && !c.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no start of " + c.getSimpleName(), next);
        return next;
    }
}
