/*
 * Static helpers for the notification code: a NotificationManager lookup returned as Object for
 * the caller to cast, and a constructor call for an API 23 action builder that takes an Icon.
 */
package app.dispatch;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.annotation.RequiresApi;

/**
 * Platform lookups and constructors the notification code calls through one place.
 */
public final class SystemServiceHelper {
    private SystemServiceHelper() {
    }

    /**
     * The NotificationManager of the context.
     */
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The Icon-based action builder constructor exists only from API 23, hence the annotation.
     */
    @RequiresApi(23)
    public static Notification.Action.Builder newActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }
}
