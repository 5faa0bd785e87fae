/*
 * Handles the two buttons of ApplyOverlayCardActivity, chosen by mode. Mode 0 logs an event, then
 * calls onBackPressed if OverlayPermission reports the permission is granted and opens the overlay
 * settings if not. It then replaces the activity's overlayTask with a fresh permission watch. Any
 * other mode logs a different event and goes back.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.ApplyOverlayCardActivity;

import ads.scar.loader.TaskRunnable;
import app.ui.OverlayPermission;

import java.util.concurrent.Future;

public final class ApplyOverlayCardClickListener implements View.OnClickListener {
    public final int mode;
    public final ApplyOverlayCardActivity activity;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                com.facebook.appevents.m_2.a(activity, "A_PP_O_G_S", null);
                if (OverlayPermission.hasOverlayPermission(activity)) {
                    activity.onBackPressed();
                } else OverlayPermission.openOverlaySettings(true, activity);
                // Any earlier watch is cancelled with interruption and cleared first, so the
                // activity holds only one. Otherwise the old future would be overwritten here and
                // could no longer be cancelled.
                Future<?> future = activity.overlayTask;
                if (future != null) {
                    future.cancel(true);
                    activity.overlayTask = null;
                }
                TaskRunnable runnable = new TaskRunnable(this, 10);
                // The watch starts even when permission was already granted and the activity is
                // going back.
                activity.overlayTask = OverlayPermission.watchOverlayPermission(activity, runnable);
                break;
            }
            default: {
                com.facebook.appevents.m_2.a(activity, "A_O_PP_SK", null);
                activity.onBackPressed();
                break;
            }
        }
    }

    public ApplyOverlayCardClickListener(ApplyOverlayCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
