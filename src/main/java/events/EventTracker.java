/*
 * Static wrapper that passes the activity and the event name to m_2.a, with null as the parameter
 * argument.
 */
package events;

import android.app.Activity;

/**
 * Logs the events of the notification prompt.
 */
public final class EventTracker {
    private EventTracker() {
    }

    /**
     * Logs the event name, without parameters.
     */
    public static void logNotificationEvent(Activity activity, String name) {
        com.facebook.appevents.m_2.a(activity, name, null);
    }
}
