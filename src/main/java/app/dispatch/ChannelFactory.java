/*
 * A static factory for NotificationChannel objects: each create method builds one channel with a
 * fixed id and the caller's visible name. Registering the channel with the NotificationManager is
 * left to the caller. prepare() throws below API 26, so calling it before the create methods turns
 * an old device into a clear error.
 */
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Builds the app's three notification channels: the resident usage-record notification, the
 * audio player, and the daily notifications (which also carry a sound, set by the caller).
 */
public final class ChannelFactory {

    private ChannelFactory() {
    }

    /**
     * Channels exist only from API 26; this fails loudly if a channel is built below it.
     */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Notification channels need API 26");
        }
    }

    /** The resident notification (10000): quiet, no badge. */
    public static NotificationChannel createPrimaryChannel(String name) {
        // The id string is the channel's identity. Registering the same id again updates that
        // channel, while a changed id creates a separate channel on devices that already have the
        // old one.
        NotificationChannel channel = new NotificationChannel("Usage_Record_Channel", name, NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        return channel;
    }

    /** The audio player notification (10001): quiet. */
    public static NotificationChannel createSecondaryChannel(String name) {
        NotificationChannel channel = new NotificationChannel("Audio_Player_Channel", name, NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        return channel;
    }

    /** The daily notifications (10002-10009): shown as heads-up. */
    public static NotificationChannel createSoundChannel(String name) {
        // There is no setShowBadge call here, so this channel keeps the platform default for
        // badges.
        return new NotificationChannel("Daily_Prayer_Channel", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
