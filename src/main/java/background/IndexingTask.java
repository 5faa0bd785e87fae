/*
 * Refreshes the service's ongoing notification on each timer tick. It has the service build a new
 * notification and posts it under the fixed id 10000, which replaces the one already shown rather
 * than adding another.
 */
package background;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.code.bibleproject.service.UsageRecordNotificationService;

import java.util.TimerTask;

/**
 * Timer task of the resident notification service (kind 0): rebuilds notification 10000 with the
 * current reading time, quiz level and prayer count, and shows it again.
 */
public final class IndexingTask extends TimerTask {
    public final UsageRecordNotificationService service;
    public final int kind;

    public IndexingTask(UsageRecordNotificationService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        Notification notification = UsageRecordNotificationService.buildNotification(service, true);
        // Building returns null when it fails; the old notification then stays.
        if (notification == null) {
            return;
        }
        // getSystemService can return null, and the update is then skipped.
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(10000, notification);
        }
    }
}
