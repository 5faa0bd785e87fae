/*
 * Runs a font-based emoji metadata load. b stores the callback and calls e, which submits a
 * TaskRunner of kind 26 to the executor. d is the blocking font fetch and throws on any failure. a
 * cancels the load by dropping the callback and shutting down any executor that e created. The
 * lock f keeps the callback and executors consistent across calls from different threads.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.os.Handler;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.dispatch2.TaskRunner;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads the emoji metadata from a downloadable font: fetches the font, then hands the loaded
 * repository (or the failure) to the callback, on a background executor.
 */
public class n_2 {
    public final Context b;
    public final FontRequest c;
    /** Guards the callback and the executor. */
    public final Object f = new Object();
    public Handler g;
    public Executor h;
    /**
     * Set only when e creates the executor, so a shuts down only an executor this loader owns,
     * never one placed in h from outside.
     */
    public ThreadPoolExecutor k;
    public EmojiCompat.MetadataRepoLoaderCallback j;

    public n_2(Context context, FontRequest request) {
        this.b = context.getApplicationContext();
        this.c = request;
    }

    /**
     * Starts loading; the result goes to callback.
     */
    public void b(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (f) {
            j = callback;
        }
        e();
    }

    /**
     * Runs the load on the executor, creating a one-thread executor when none was set.
     */
    public void e() {
        synchronized (f) {
            // Without a callback there is nobody to report to, so nothing is submitted; this also
            // covers a call made after a.
            if (j == null) {
                return;
            }
            if (h == null) {
                // A core size of 0 with an unbounded queue means at most one thread, so submitted
                // loads run one at a time, in order.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), runnable -> new Thread(runnable, "emojiCompat"));
                // The one thread ends after 15 idle seconds.
                executor.allowCoreThreadTimeOut(true);
                k = executor;
                h = executor;
            }
            h.execute(new TaskRunner(this, 26));
        }
    }

    /**
     * Fetches the font; a failed fetch or an empty result throws.
     */
    public FontsContractCompat.FontInfo d() {
        FontsContractCompat.FontFamilyResult result;
        try {
            // Passing null as the cancellation signal means the fetch cannot be cancelled and
            // blocks until it ends.
            result = FontsContractCompat.fetchFonts(b, null, c);
        } catch (Exception e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font of the family is used.
        return fonts[0];
    }

    /**
     * Drops the callback and stops the executor this loader created.
     */
    public void a() {
        synchronized (f) {
            j = null;
            if (k != null) {
                k.shutdown();
            }
            // h is cleared as well, so the next call to e creates a fresh executor.
            h = null;
            k = null;
        }
    }
}
