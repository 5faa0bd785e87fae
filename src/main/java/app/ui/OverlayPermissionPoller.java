/*
 * Repeating overlay permission check that runs a callback and cancels its own future once the
 * permission differs from overlayRequired, and cancels itself anyway after a fixed number of runs.
 */
package app.ui;

import app.identity.AppIdentity;

import android.content.Context;

import java.util.concurrent.Future;

public final class OverlayPermissionPoller implements Runnable {
    public final boolean overlayRequired;
    public final Context context;
    public final Runnable callback;
    public final Future[] futures;
    public final int[] attempts;

    public OverlayPermissionPoller(boolean overlayRequired, Context context, Runnable callback, Future[] futures, int[] attempts) {
        this.overlayRequired = overlayRequired;
        this.context = context;
        this.callback = callback;
        this.futures = futures;
        this.attempts = attempts;
    }

    @Override
    public final void run() {
        boolean hasPermission = OverlayPermission.hasOverlayPermission(context);
        // Fires when hasPermission != overlayRequired: with false it waits for a grant, with true
        // for a revoke.
        if ((overlayRequired && !hasPermission) || (!overlayRequired && hasPermission)) {
            AppIdentity.onPermissionChanged();
            if (callback != null) {
                callback.run();
            }
            futures[0].cancel(true);
            futures[0] = null;
        }
        // Stop polling after 200 runs.
        if (attempts[0]++ >= 200) {
            // The counter is compared before it grows, so the cancel comes on the run that reads
            // 200; a future already cleared above is skipped.
            if (futures[0] != null) {
                futures[0].cancel(true);
                futures[0] = null;
            }
        }
    }
}
