/*
 * Static wrappers around Notification.Builder methods added in API 26, each returning the same
 * builder so calls can chain. The class-level RequiresApi means every method may be called only on
 * API 26 or later. Callers pass an existing builder and get it back with one setting applied.
 */
package app.dispatch;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.RequiresApi;

/**
 * Notification builder calls that need API 26. The apply methods set the defaults the builder
 * uses: no badge icon, no settings text, no shortcut, no timeout and alerts for all.
 */
@RequiresApi(26)
public final class Api26Bridge {
    private Api26Bridge() {
    }

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder applyBadgeIconType(Notification.Builder builder) {
        return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static Notification.Builder applySettingsText(Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    public static Notification.Builder applyShortcutId(Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static Notification.Builder applyTimeoutAfter(Notification.Builder builder) {
        return builder.setTimeoutAfter(0);
    }

    public static Notification.Builder applyGroupAlertBehavior(Notification.Builder builder) {
        // GROUP_ALERT_ALL lets both the group summary and its children make sound and vibration.
        return builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }
}
