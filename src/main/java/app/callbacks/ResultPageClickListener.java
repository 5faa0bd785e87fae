/*
 * Click handler for the result page, with the mode choosing the action. Mode 0 goes back. Mode 1
 * asks for notification permission first, then on API 29 and above with the remote flag on asks
 * for overlay permission and starts a watcher, else opens notification settings. Any other mode
 * logs an event, opens overlay settings or hides the timer, and restarts the watcher.
 */
package app.callbacks;

import android.os.Build;
import android.view.View;

import com.code.bibleproject.activity.ResultPageActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;

import ads.scar.loader.TaskRunnable;
import app.ui.AppUtils;
import app.ui.OverlayPermission;

public final class ResultPageClickListener implements View.OnClickListener {
    public final int mode;

    public final ResultPageActivity activity;

    public ResultPageClickListener(ResultPageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The order of checks decides the flow: notification permission wins over the
                // overlay request, and notification settings open only when neither earlier branch
                // applies.
                boolean needsNotification = AppUtils.shouldRequestNotificationPermission(activity);
                if (needsNotification) {
                    // In this branch no watcher is started and pauseTimerTask is left as it was.
                    activity.mVideoDialogListener.requestPermission();
                } else if (Build.VERSION.SDK_INT >= 29 && PrefRemoteConfig.getApplyFloatWindowPermission(activity)) {
                    com.facebook.appevents.m_2.a(activity, "R_A_O_G_S", null);
                    OverlayPermission.requestOverlayPermission(activity, null);
                    int index = ResultPageActivity.DEFAULT_INDEX;
                    // The earlier watcher is cancelled before the new one is stored, so
                    // pauseTimerTask holds a single overlay permission watch.
                    activity.stopPauseTask();
                    activity.pauseTimerTask = OverlayPermission.watchOverlayPermission(activity, new TaskRunnable(this, 25));
                } else {
                    AppUtils.openNotificationSettings(activity);
                }
                break;
            default:
                com.facebook.appevents.m_2.a(activity, "R_C_A_O_G_S", null);
                if (!OverlayPermission.hasOverlayPermission(activity)) {
                    OverlayPermission.openOverlaySettings(true, activity);
                } else {
                    // 8 is View.GONE, so with permission already granted the timer view is removed
                    // from the layout.
                    activity.time.setVisibility(8);
                }
                int index = ResultPageActivity.DEFAULT_INDEX;
                // Unlike mode 1, this mode restarts the watcher whether or not permission is
                // already granted, using a TaskRunnable of mode 26 instead of 25.
                activity.stopPauseTask();
                activity.pauseTimerTask = OverlayPermission.watchOverlayPermission(activity, new TaskRunnable(this, 26));
                break;
        }
    }
}
