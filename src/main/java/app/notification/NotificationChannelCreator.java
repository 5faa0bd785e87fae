/*
 * Looks up the NotificationManager once, in the constructor, and keeps it with the context. Later
 * calls reuse that handle rather than fetching the service each time.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the system NotificationManager for creating channels and cancelling notifications.
 */
public final class NotificationChannelCreator {
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationChannelCreator(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
