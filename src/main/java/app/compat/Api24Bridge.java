/*
 * Static pass-throughs to Notification builder methods added in API 24, kept in one class so
 * callers reach them only behind a version check. Each method returns the builder it was given, so
 * calls can chain.
 */
package app.compat;

import android.app.Notification;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

/**
 * Notification builder calls that need API 24.
 */
@RequiresApi(24)
public final class Api24Bridge {
    private Api24Bridge() {
    }

    public static Notification.Action.Builder setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        return builder.setAllowGeneratedReplies(allow);
    }

    /**
     * Clears the remote-input history shown under the notification.
     */
    public static Notification.Builder clearRemoteInputHistory(Notification.Builder builder) {
        // Passing null removes any history set earlier on this builder.
        return builder.setRemoteInputHistory((CharSequence[]) null);
    }

    /**
     * These three setters replace, in turn, the collapsed, expanded and heads-up layouts with the
     * given remote views.
     */
    public static Notification.Builder setCustomContentView(Notification.Builder builder, RemoteViews views) {
        return builder.setCustomContentView(views);
    }

    public static Notification.Builder setCustomBigContentView(Notification.Builder builder, RemoteViews views) {
        return builder.setCustomBigContentView(views);
    }

    public static Notification.Builder setCustomHeadsUpContentView(Notification.Builder builder, RemoteViews views) {
        return builder.setCustomHeadsUpContentView(views);
    }
}
