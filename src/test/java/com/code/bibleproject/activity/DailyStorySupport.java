/*
 * Holds helpers shared by the story and daily task tests: reset clears static caches, and record
 * stores a task as done through ActionDispatcher. intent and launch build and start a screen and
 * idle the main looper, and started finds the intent the app asked for. hex encodes text as the
 * content files carry it, and idleUntil waits for work posted back from other threads. Tests call
 * reset in setUp, then launch, then started to follow a click into the next screen.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.date.DateKey;
import app.dispatch.ActionDispatcher;
import app.storage2.PrefUtil;

import com.code.bibleproject.dailycomm.db.DailyCommDatabase;
import com.code.bibleproject.favorites.db.FavoriteDatabase;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the daily-task and story screen tests. */
public final class DailyStorySupport {
    private DailyStorySupport() {
    }

    /** Drops caches that would still point at an earlier test's files. */
    public static void reset() {
        PrefUtil.files.clear();
        DailyCommDatabase.instance = null;
        FreePrayDatabase.instance = null;
        FavoriteDatabase.instance = null;
    }

    /** Marks a daily task done the way the task screens do (2 morning ... 6 quiz). */
    public static void record(DateKey day, int task) {
        // The month is passed as DateKey stores it, counting from 1.
        new ActionDispatcher(RuntimeEnvironment.getApplication()).recordEvent(day.year, day.month, day.day, task);
    }

    public static Intent intent(Class<? extends Activity> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    public static <T extends Activity> T launch(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        // Idling after setup runs work posted during creation, so views are filled when the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The next start the app asked for of class c (earlier starts of other screens are passed over). */
    public static Intent started(Class<? extends Activity> c) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Starts of other classes are consumed here, so a later started() call for one of them
        // will not find it.
        while (next != null && !c.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Fails the test with the class name when the queue runs out.
        assertNotNull("no start of " + c.getSimpleName(), next);
        return next;
    }

    /** A content file as the assets and the backend carry it: the text's UTF-8 bytes in hex. */
    public static String hex(String json) {
        StringBuilder out = new StringBuilder();
        for (byte b : json.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            // %02x keeps a leading zero, so every byte gives two digits: 'A' (0x41) becomes 41,
            // and a newline becomes 0a rather than a.
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /** Runs the main looper until the condition holds (background work posted back) or 10 s pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed on entry, so the wait ends after about 10 s even if the condition
        // never holds. The caller must then check the condition itself.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper runs before the check, so work already queued counts on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            // The short sleep gives background threads time to post their results.
            Thread.sleep(10);
        }
    }
}
