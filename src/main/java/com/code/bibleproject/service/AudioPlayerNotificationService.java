/*
 * Foreground service for audio playback that shows a notification with previous, play and next
 * buttons. Each button sends a broadcast whose action matches the filter registered in onCreate,
 * so taps reach playbackReceiver inside the same service. buildNotification chooses one of two
 * view sets by SDK level and keeps them in static fields for other code to update. onCreate
 * registers the receiver before going foreground, and onDestroy undoes both steps; bound clients
 * get the AudioServiceBinding.
 */
package com.code.bibleproject.service;

import app.notification.NotificationCompatBuilder;

import app.audio.AudioServiceBinding;

import app.notification2.AudioHelper;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.code.bibleproject.R;
import com.facebook.internal.d_2;

import app.callback.LevelClickCallback;

public class AudioPlayerNotificationService extends Service {

    /**
     * Static and overwritten on every buildNotification call; currentNotificationViews points at
     * the set built this time, while the other set keeps what an earlier call left, or null.
     */
    public static RemoteViews expandedNotificationViews, compactNotificationViews, currentNotificationViews;
    public NotificationCompatBuilder notificationBuilder;

    public final AudioServiceBinding binder = new AudioServiceBinding(this);
    public LevelClickCallback artworkLoader, iconLoader, titleLoader;
    public d_2 playbackReceiver;
    /**
     * Fixed when the instance is constructed; decides which view set buildNotification builds.
     */
    public final boolean isAndroid12Plus = Build.VERSION.SDK_INT >= 31;

    public final Notification buildNotification(AudioPlayerNotificationService context) {
        // API 31 and later require an explicit mutability flag on every PendingIntent;
        // UPDATE_CURRENT refreshes one that already exists.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        // All three use request code 0 but stay distinct because their actions differ; the action
        // strings must match the filter in onCreate, or taps reach no receiver.
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("prev"), flags);
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("play"), flags);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent("next"), flags);

        if (isAndroid12Plus) {
            expandedNotificationViews = new RemoteViews(this.getPackageName(), 2131558771);
            expandedNotificationViews.setOnClickPendingIntent(R.id.btn_previous, prevPendingIntent);
            expandedNotificationViews.setOnClickPendingIntent(R.id.btn_play, playPendingIntent);
            expandedNotificationViews.setOnClickPendingIntent(R.id.btn_next, nextPendingIntent);
        } else {
            compactNotificationViews = new RemoteViews(this.getPackageName(), 2131558770);
            compactNotificationViews.setOnClickPendingIntent(R.id.btn_previous, prevPendingIntent);
            compactNotificationViews.setOnClickPendingIntent(R.id.btn_play, playPendingIntent);
            compactNotificationViews.setOnClickPendingIntent(R.id.btn_next, nextPendingIntent);
        }

        currentNotificationViews = isAndroid12Plus ? expandedNotificationViews : compactNotificationViews;

        NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "Audio_Player_Channel");
        Notification notification = builder.notification;
        notification.icon = 2131231624;
        notification.iconLevel = 0;
        notificationBuilder = builder;
        notificationBuilder.contentView = currentNotificationViews;

        // Per-notification priority is set only below API 26, where notification channels do not
        // yet exist.
        if (Build.VERSION.SDK_INT < 26) {
            notificationBuilder.priority = 2;
        }
        // A group key is set only from API 24 on.
        if (Build.VERSION.SDK_INT >= 24) {
            notificationBuilder.groupKey = "group";
        }
        try {
            return notificationBuilder.build();
        } catch (Exception e) {
            // no notification is returned when it cannot be built
        }
        return null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        playbackReceiver = new d_2(this, 5);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("play");
        intentFilter.addAction("prev");
        intentFilter.addAction("next");
        // From API 34, a runtime-registered receiver must state whether other apps may send to it,
        // so registration goes through AudioHelper there.
        if (Build.VERSION.SDK_INT >= 34) {
            AudioHelper.registerExportedReceiver(this, playbackReceiver, intentFilter);
        } else {
            registerReceiver(playbackReceiver, intentFilter);
        }
        // If going foreground fails, it is tried once more with a freshly built notification; a
        // second failure is swallowed and onCreate returns normally.
        try {
            startForeground(10001, buildNotification(this));
        } catch (Exception e) {
            try {
                startForeground(10001, buildNotification(this));
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification; unregistering pairs with the registration
        // made in onCreate.
        stopForeground(true);
        unregisterReceiver(playbackReceiver);
    }
}
