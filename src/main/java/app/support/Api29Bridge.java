/*
 * Groups Notification builder calls that exist only from API 29 in one class marked for that
 * level, so callers check the platform version before using it.
 */
package app.support;

import android.app.Notification;

import androidx.annotation.RequiresApi;

/**
 * Notification builder calls that need API 29.
 */
@RequiresApi(29)
public final class Api29Bridge {
    private Api29Bridge() {
    }

    /**
     * Each method returns the builder it was given, so calls can be chained.
     */
    public static Notification.Action.Builder setContextual(Notification.Action.Builder builder, boolean contextual) {
        return builder.setContextual(contextual);
    }

    public static Notification.Builder setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        return builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    /**
     * Removes any bubble from the notification.
     */
    public static Notification.Builder clearBubbleMetadata(Notification.Builder builder) {
        // Passing null to setBubbleMetadata clears any bubble metadata set earlier on this
        // builder.
        return builder.setBubbleMetadata(null);
    }
}
