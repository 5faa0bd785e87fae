/*
 * Checks and requests the permission to draw over other apps, and watches it by polling.
 * requestOverlayPermission opens the system settings screen when the permission is missing;
 * watchOverlayPermission and schedulePolling run an OverlayPermissionPoller on the shared
 * scheduled executor until the permission reaches the wanted state or the poller's run limit is
 * hit.
 */
package app.ui;

import ads.Action;

import app.executor.TaskExecutor;

import app.notification.ActionClickListener;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class OverlayPermission {
    public static final boolean isApi29Plus = Build.VERSION.SDK_INT >= 29;

    public static void requestOverlayPermission(Activity activity, Action callback) {
        // The callback runs only when permission is already held; after opening settings it is not
        // called here.
        if (!hasOverlayPermission(activity)) {
            openOverlaySettings(true, activity);
        } else {
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public static void openOverlaySettings(boolean autoDismiss, Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 100);
        if (autoDismiss) {
            AppUtils.runDelayed(activity, new ActionClickListener(activity, 1),
                    150L, TimeUnit.MILLISECONDS);
        }
    }

    public static boolean hasOverlayPermission(Context context) {
        // Before API 23 overlay permission is granted at install, so it counts as held.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else if (Settings.canDrawOverlays(context)) {
            return true;
        }
        return false;
    }

    public static ScheduledFuture watchOverlayPermission(Context context, Runnable callback) {
        // Returns null instead of a future when nothing needs watching.
        if (hasOverlayPermission(context)) {
            return null;
        }
        return schedulePolling(context, callback, false);
    }

    public static ScheduledFuture schedulePolling(Context context, Runnable callback, boolean requirePermission) {
        int[] attempts = new int[]{0};
        Future[] futures = new Future[]{null};
        Context appContext = context.getApplicationContext();
        TaskExecutor pool = TaskExecutor.shared;
        // First check after 100 ms, then every 500 ms; with the poller's limit it stops by its
        // 201st run, at 100 + 200 × 500 ms, about 100 s.
        ScheduledFuture<?> scheduled = ((ScheduledExecutorService) pool.scheduledExecutor).scheduleAtFixedRate(
                new OverlayPermissionPoller(requirePermission, appContext, callback, futures, attempts),
                100L, 500L, TimeUnit.MILLISECONDS);
        // The handle goes into the shared array so the poller can cancel itself; requirePermission
        // false stops it once permission is granted, true once it is gone.
        futures[0] = scheduled;
        return (ScheduledFuture) futures[0];
    }

    public static boolean needsFloatWindowPermission(Context context) {
        // The remote config flag is read only on API 29 and up with permission missing, because &&
        // stops at the first false.
        return isApi29Plus
                && !hasOverlayPermission(context)
                && PrefRemoteConfig.getApplyFloatWindowPermission(context);
    }
}
