/*
 * Two abstract outcomes; postFailure lets a synchronous error path report the way an asynchronous
 * load does.
 */
package fonts;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

/**
 * Told when a font resource has loaded or failed to load.
 */
public abstract class FontLoadCallback {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    /**
     * Reports the failure later on the main thread, as a load would.
     */
    public final void postFailure(int reason) {
        // Posting to the main looper runs onFailed on the main thread after the current call
        // returns, never inline.
        new Handler(Looper.getMainLooper()).post(() -> onFailed(reason));
    }
}
