/*
 * Mirrors install facts into public static fields. sync keeps the application context and fills
 * every field. onAdIdReady copies the advertising id and its status from DeviceInfo, and
 * onPermissionChanged queries the overlay and notification settings. sync must run first, or the
 * permission reads never happen.
 */
package app.identity;

import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.device.DeviceInfo;

/**
 * What the app reports about this install: the advertising id and its status, and whether the
 * overlay and notification permissions are granted. sync reads it all at start-up; the other
 * calls refresh one part when it changes.
 */
public final class AppIdentity {
    private static Context appContext;
    public static String adId = "";
    public static int adIdStatus;
    public static boolean overlayGranted;
    public static boolean notificationsEnabled;

    private AppIdentity() {
    }

    public static void sync(Context context) {
        // The application context is kept rather than the caller's, so a passed activity is not
        // held.
        appContext = context.getApplicationContext();
        onAdIdReady();
        onPermissionChanged();
    }

    /**
     * Takes the advertising id once Play services answered.
     */
    public static void onAdIdReady() {
        // Copies DeviceInfo's values as they stand when this is called.
        adId = DeviceInfo.adId;
        adIdStatus = DeviceInfo.adIdStatus;
    }

    /**
     * Reads both permissions again; does nothing before sync.
     */
    public static void onPermissionChanged() {
        Context context = appContext;
        if (context == null) {
            return;
        }
        overlayGranted = Settings.canDrawOverlays(context);
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
