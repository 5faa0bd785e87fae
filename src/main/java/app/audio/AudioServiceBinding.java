/*
 * The audio notification service hands out this Binder to clients in the same process so they can
 * change the notification's title to the chapter being played. The title goes into the service's
 * shared static RemoteViews. The notification is then rebuilt from the service's builder and
 * reposted under the same id.
 */
package app.audio;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.widget.RemoteViews;

import com.code.bibleproject.R;
import com.code.bibleproject.service.AudioPlayerNotificationService;

/**
 * In-process binder of the audio notification service. The Bible tab keeps it while bound and
 * uses it to put the chapter being played into notification 10001.
 */
public final class AudioServiceBinding extends Binder {

    public final AudioPlayerNotificationService service;

    public AudioServiceBinding(AudioPlayerNotificationService service) {
        this.service = service;
    }

    /**
     * Shows "book chapter" as the title of the audio notification and posts it again. Does
     * nothing while the service has not built its notification yet.
     */
    public void updateChapter(int chapter, String bookName) {
        RemoteViews views = AudioPlayerNotificationService.currentNotificationViews;
        if (views == null || service.notificationBuilder == null) {
            return;
        }
        // For example, bookName Genesis and chapter 3 give the title Genesis 3.
        views.setTextViewText(R.id.tv_audio_title, bookName + " " + chapter);
        try {
            Notification notification = service.notificationBuilder.build();
            // Reposting under the same id replaces the visible notification instead of adding a
            // second one.
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(10001, notification);
        } catch (Exception ignore) {
            // the previous notification stays as it was when it cannot be rebuilt
        }
    }
}
