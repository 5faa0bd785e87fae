/*
 * Returns the user to the permission screen once a poll sees the overlay grant change. It reuses
 * the existing PermissionActivity instance instead of stacking a new one.
 */
package app.tasks;

import android.content.Intent;

import com.code.bibleproject.activity.PermissionActivity;

/**
 * Run by the overlay-permission poll once the grant has changed while the user is in the system
 * settings (kind 1: the permission setting screen). It brings the setting screen back to the front;
 * its onResume then shows the new state.
 */
public final class OverlayPollRunnable implements Runnable {
    public final int kind;
    public final PermissionActivity activity;
    /** Whether the permission was held when the user left for the settings. */
    public final boolean hadPermission;

    public OverlayPollRunnable(int kind, PermissionActivity activity, boolean hadPermission) {
        this.kind = kind;
        this.activity = activity;
        this.hadPermission = hadPermission;
    }

    @Override
    public void run() {
        // A screen that is closing or already gone must not start activities, so a late poll does
        // nothing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, PermissionActivity.class);
        // REORDER_TO_FRONT raises the existing instance in the task instead of creating another,
        // and SINGLE_TOP stops it being recreated when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
