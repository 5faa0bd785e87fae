/*
 * Routes the audio notification's button broadcasts to the callbacks held by the playing service.
 */
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callback.LevelClickCallback;

import com.code.bibleproject.service.AudioPlayerNotificationService;

/**
 * Runtime broadcast receiver of the app. Kind 5, registered by AudioPlayerNotificationService,
 * takes the "prev", "play" and "next" broadcasts of the audio notification's buttons and hands
 * each to the callback the Bible tab put on the service.
 */
public final class d_2 extends BroadcastReceiver {

    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only kind 5 makes owner the service, so any other kind returns here before the cast.
        if (kind != 5 || intent == null || intent.getAction() == null) {
            return;
        }
        AudioPlayerNotificationService service = (AudioPlayerNotificationService) owner;
        String action = intent.getAction();
        // One callback per button; each stays null until the Bible tab has bound the service.
        LevelClickCallback callback;
        if ("prev".equals(action)) {
            callback = service.iconLoader;
        } else if ("play".equals(action)) {
            callback = service.titleLoader;
        } else if ("next".equals(action)) {
            callback = service.artworkLoader;
        } else {
            return;
        }
        // The action name is passed on, so one callback type serves all three buttons.
        if (callback != null) {
            callback.onAction(action);
        }
    }
}
