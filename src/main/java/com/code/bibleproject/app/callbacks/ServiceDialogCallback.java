/*
 * Runs one button of the service dialog. Any nonzero mode sends the user to a system settings
 * screen for the app, chosen by platform level. A launch that fails is ignored.
 */
package com.code.bibleproject.app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.code.bibleproject.activity.CoreForegroundServiceActivity;

import ads.Action;

/**
 * Buttons of the core-foreground-service dialog. Mode 0 ("later") leaves things as they are (the
 * dialog has closed); mode 1 ("open setting") opens the system settings of the resident
 * notification's channel, where it can be turned off.
 */
public final class ServiceDialogCallback implements Action {
    public final CoreForegroundServiceActivity activity;
    public final int mode;

    public ServiceDialogCallback(CoreForegroundServiceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void invoke() {
        // Only mode 0 returns early. Every other value, not just 1, goes on to open settings.
        if (mode == 0) {
            return;
        }
        Intent intent;
        // Notification channels exist from API 26, so newer devices open the page for the channel
        // with id Usage_Record_Channel. Older devices fall back to the app details page, addressed
        // by a package: URI.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "Usage_Record_Channel");
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.parse("package:" + activity.getPackageName()));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // No settings screen can handle the request on this device.
        }
    }
}
