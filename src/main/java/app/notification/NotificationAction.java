/*
 * Holds the data of one notification action button in public mutable fields, read when the
 * platform action is built. The constructor stores the icon resource, the title and the
 * PendingIntent; every other field keeps its default until set.
 */
package app.notification;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * One action button of a notification, as the builder turns it into a platform action.
 */
public class NotificationAction {
    /** Built from iconResId on first use; iconResId 0 means no icon. */
    public IconCompat icon;
    public int iconResId;
    public CharSequence title;
    public PendingIntent actionIntent;
    public Bundle extras;
    public RemoteInputSpec[] remoteInputs;
    public boolean allowGeneratedReplies;
    public int semanticAction;
    public boolean contextual;
    public boolean authenticationRequired;
    /**
     * Only showsUserInterface starts true; the booleans above it start false.
     */
    public boolean showsUserInterface = true;

    public NotificationAction(int iconResId, CharSequence title, PendingIntent actionIntent) {
        this.iconResId = iconResId;
        this.title = NotificationCompatBuilder.truncateText(title);
        this.actionIntent = actionIntent;
    }
}
