/*
 * Static pass-throughs to two notification builder setters added in API 31. Each returns its
 * builder so calls can chain, and callers must check the SDK level first because of
 * RequiresApi(31).
 */
package app.notification;

import android.app.Notification;

import androidx.annotation.RequiresApi;

/**
 * Notification builder calls that need API 31.
 */
@RequiresApi(31)
public final class Api31Bridge {
    private Api31Bridge() {
    }

    public static Notification.Action.Builder setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        return builder.setAuthenticationRequired(required);
    }

    public static Notification.Builder setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        return builder.setForegroundServiceBehavior(behavior);
    }
}
