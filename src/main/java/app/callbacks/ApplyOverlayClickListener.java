/*
 * Click handler for ApplyOverlayActivity with the same flow as the card screen's listener. Mode 0
 * logs, then goes back if overlay permission is held and opens the settings otherwise. It then
 * swaps in a new permission watch. Any other mode logs a separate event and calls onBackPressed.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.ApplyOverlayActivity;

import ads.scar.loader.TaskRunnable;
import app.ui.OverlayPermission;

import java.util.concurrent.Future;

public final class ApplyOverlayClickListener implements View.OnClickListener {
    public final int mode;
    public final ApplyOverlayActivity activity;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                com.facebook.appevents.m_2.a(activity, "A_O_G_S", null);
                if (OverlayPermission.hasOverlayPermission(activity)) {
                    activity.onBackPressed();
                } else OverlayPermission.openOverlaySettings(true, activity);
                // The previous future is cancelled with interruption and nulled before the new one
                // is stored. Without that step the old watch would lose its only reference and
                // could not be cancelled.
                Future<?> future = activity.overlayTask;
                if (future != null) {
                    future.cancel(true);
                    activity.overlayTask = null;
                }
                // This screen passes code 9 to TaskRunnable, where the card screen passes 10. The
                // listener itself is the first argument.
                TaskRunnable runnable = new TaskRunnable(this, 9);
                activity.overlayTask = OverlayPermission.watchOverlayPermission(activity, runnable);
                break;
            }
            default: {
                com.facebook.appevents.m_2.a(activity, "A_O_A_SK", null);
                activity.onBackPressed();
                break;
            }
        }
    }

    public ApplyOverlayClickListener(ApplyOverlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
