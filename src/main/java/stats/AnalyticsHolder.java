/*
 * Posts a ready-built notification through NotificationManagerCompat, after checking that it
 * exists and that notifications are enabled for the app.
 */
package stats;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the built daily notifications.
 */
public final class AnalyticsHolder {

    private AnalyticsHolder() {
    }

    /**
     * Shows the notification under its id, replacing an earlier one with the same id. Nothing is
     * posted while notifications are blocked for the app.
     */
    public static void logNotification(Context context, int notificationId, Notification notification) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // A null notification returns before areNotificationsEnabled is asked; neither early
        // return throws to the caller.
        if (notification == null || !manager.areNotificationsEnabled()) {
            return;
        }
        try {
            manager.notify(notificationId, notification);
        } catch (SecurityException e) {
            // The notification permission was withdrawn between the check and the post.
        }
    }
}
