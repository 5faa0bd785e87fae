/*
 * Starts the resident notification service as a foreground service once StatusBarUtils confirms it
 * is switched on and not running. A start the system refuses leads to one delayed retry, run
 * through TaskExecutor as an OverlayTask. The source argument matters only for telling that retry
 * apart from a first attempt.
 */
package app.screen;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.code.bibleproject.service.UsageRecordNotificationService;

import java.util.concurrent.TimeUnit;

import app.executor.TaskExecutor;
import app.notification3.OverlayTask;
import app.status.StatusBarUtils;
import settings.ScreenSource;

/**
 * Starts the resident notification service (UsageRecordNotificationService, notification 10000).
 * Every start point passes its ScreenSource: app start, splash, the agreement button, the settings
 * switch, boot, unlock, and the one retry below.
 */
public final class ScreenLauncher {

    private ScreenLauncher() {
    }

    public static void launch(Context context, ScreenSource source) {
        // The application context is preferred, so the intent and the delayed retry do not keep
        // the caller's activity alive; a context that has none is used as it is.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Nothing starts while the in-app switch is off or the service already runs.
        if (!StatusBarUtils.canShowScreen(appContext)) {
            return;
        }
        Intent intent = new Intent(appContext, UsageRecordNotificationService.class);
        try {
            ContextCompat.startForegroundService(appContext, intent);
        } catch (Exception e) {
            // The system may refuse a foreground start while the app is in the background. One
            // retry is made a second later; a failed retry is dropped.
            if (source != ScreenSource.Retry) {
                // The retry runs one second later on the shared executor. The limit of one retry
                // holds only if the OverlayTask calls launch again with ScreenSource.Retry, since
                // that is the only source this check stops.
                TaskExecutor.instance.schedule(new OverlayTask(appContext, 1), 1000L, TimeUnit.MILLISECONDS);
            }
        }
    }
}
