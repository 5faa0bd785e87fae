/*
 * Static helpers grouped with a kind field for subclasses. Coin and prop counts are read and
 * written through PrefUtil in the fn_prop file, and content file names are built from
 * AppConfig.languageCode. f delays a UI task on one shared daemon scheduler thread, while a and j
 * format log lines for the task runner. No instance state is involved apart from kind.
 */
package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.storage2.PrefUtil;
import config.AppConfig;

/**
 * Shared helpers of the quiz and shop screens: the coin balance and the quiz props kept in
 * "fn_prop", the names of the quiz, true/false quiz and jigsaw content files for the app language,
 * the short wait before a screen's interstitial, and the task log lines of the HTTP task runner.
 * It is also the base of the type kinds in app.types, which pass it their kind number.
 */
public abstract class a_2 {

    /** Coins a new user starts with. */
    public static final int DEFAULT_COINS = 0;
    /** Free eraser and extra-time props a new user starts with. */
    public static final int DEFAULT_PROPS = 2;
    /** How long a screen waits before its interstitial is shown, in milliseconds. */
    public static final long AD_WAIT_MILLIS = 500L;

    private static final Logger LOGGER = Logger.getLogger("TaskRunner");
    /**
     * One daemon thread serves every wait, so it never keeps the JVM alive, and the waits fire one
     * after another on it.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "ad-wait");
        thread.setDaemon(true);
        return thread;
    });

    // The kind number a type descriptor was built with
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** The coin balance. */
    public static int l(Context context) {
        // The value comes back as an Object and is unboxed as an Integer.
        return (Integer) PrefUtil.getValue(context, "fn_prop", "kn_pp_cn", DEFAULT_COINS);
    }

    /** Stores a new coin balance. */
    public static void w(int coins, Context context) {
        PrefUtil.saveValue(context, "fn_prop", "kn_pp_cn", coins, DEFAULT_COINS);
    }

    /** The number of extra-time props left. */
    public static int k(Context context) {
        // Both prop counts share DEFAULT_PROPS and differ only in their key.
        return (Integer) PrefUtil.getValue(context, "fn_prop", "kn_pp_at", DEFAULT_PROPS);
    }

    /** The number of eraser props left. */
    public static int m(Context context) {
        return (Integer) PrefUtil.getValue(context, "fn_prop", "kn_pp_es", DEFAULT_PROPS);
    }

    /** The jigsaw backgrounds file: in its asset folder, or the bare name of the saved copy. */
    public static String n(boolean withAssetFolder) {
        // Example: with language code de, n(true) gives jigsaw/jigsaw_bg_de.json and n(false)
        // gives jigsaw_bg_de.json.
        String name = "jigsaw_bg_" + AppConfig.languageCode + ".json";
        return withAssetFolder ? "jigsaw/" + name : name;
    }

    /** The quiz levels file: in its asset folder, or the bare name of the saved copy. */
    public static String o(boolean withAssetFolder) {
        String name = "quiz_data_" + AppConfig.languageCode + ".json";
        return withAssetFolder ? "quiz/" + name : name;
    }

    /** The true/false quiz file: in its asset folder, or the bare name of the saved copy. */
    public static String p(boolean withAssetFolder) {
        String name = "tf_quiz_data_" + AppConfig.languageCode + ".json";
        return withAssetFolder ? "tf_quiz/" + name : name;
    }

    /**
     * Runs the interstitial task on the UI thread after a short wait, through the given view of
     * the activity. The future lets the screen cancel it when it is left first.
     */
    public static ScheduledFuture f(Activity activity, View view, Runnable task) {
        // The wait runs on the scheduler thread, but the task itself is posted to the view, so it
        // runs on the UI thread.
        return SCHEDULER.schedule(() -> {
            // nothing is shown over a screen that is already closing
            if (!activity.isFinishing()) {
                view.post(task);
            }
        }, AD_WAIT_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** Logs one step of a queued task: the queue, the task and what happened. */
    public static void a(Object task, Object queue, String message) {
        // Example: queue Q, message run and task T give Q, then run padded to 22 characters, a
        // colon, and T. At FINE level, the default logger settings drop the line.
        LOGGER.log(Level.FINE, String.format("%s %-22s: %s", queue, message, task));
    }

    /** A duration in nanoseconds as a short text of six characters: "  12 ms", " 3 s ". */
    public static String j(long nanos) {
        String text;
        // Negative values subtract half a unit before a division that truncates toward zero, so
        // they round to the nearest unit: -2400000000 gives -2 s.
        if (nanos <= -999_500_000L) {
            text = (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (nanos <= -999_500L) {
            text = (nanos - 500_000L) / 1_000_000L + " ms";
        } else if (nanos <= 0L) {
            text = (nanos - 500L) / 1_000L + " µs";
        } else if (nanos < 999_500L) {
            text = (nanos + 500L) / 1_000L + " µs";
        } else if (nanos < 999_500_000L) {
            // Positive values add half a unit before dividing, so 12345678 gives (12345678 +
            // 500000) / 1000000 = 12 ms.
            text = (nanos + 500_000L) / 1_000_000L + " ms";
        } else {
            text = (nanos + 500_000_000L) / 1_000_000_000L + " s ";
        }
        // The text is padded on the left to six characters, so 12 ms gains one leading space.
        return String.format("%6s", text);
    }
}
