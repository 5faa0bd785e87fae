/*
 * A Runnable that, for mode 1, starts ApplyOverlayGuideActivity from the stored activity when it
 * runs; any other mode does nothing.
 */
package app.notification;

import android.app.Activity;
import android.content.Intent;

import com.code.bibleproject.activity.ApplyOverlayGuideActivity;

/**
 * Posted shortly after the system overlay-permission screen was opened. Mode 1 shows the
 * transparent how-to page on top of it.
 */
public final class ActionClickListener implements Runnable {
    public final Activity activity;
    public final int mode;

    public ActionClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            // The activity is both the starting context and the package context of the explicit
            // intent.
            activity.startActivity(new Intent(activity, ApplyOverlayGuideActivity.class));
        }
    }
}
