/*
 * Connects the reading fragment to the audio notification service once binding completes. It
 * stores the binder on the fragment so that later chapter changes can reach it, gives the service
 * three loader callbacks, and sends the chapter and book name that are current at connection time.
 * Disconnection leaves the stored binding unchanged.
 */
package app.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.service.AudioPlayerNotificationService;

import app.callback.LevelClickCallback;

import app.audio.AudioServiceBinding;

public final class AudioServiceConnection implements ServiceConnection {
    public final BibleReadFragment host;

    public AudioServiceConnection(BibleReadFragment host) {
        this.host = host;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // This assumes the service returns an AudioServiceBinding, and any other binder type
        // throws ClassCastException here.
        AudioServiceBinding binding = (AudioServiceBinding) iBinder;
        host.serviceBinding = binding;
        // Each of the three loaders gets its own LevelClickCallback instance, and all three share
        // tag 8.
        LevelClickCallback callback = new LevelClickCallback(this, 8);
        AudioPlayerNotificationService service = binding.service;
        service.iconLoader = callback;
        service.titleLoader = new LevelClickCallback(this, 8);
        service.artworkLoader = new LevelClickCallback(this, 8);
        String bookName = ModelBible.getBookName(host.readingProgress.book);
        // The notification starts with the chapter the fragment shows at bind time. Later changes
        // come through AudioPlayerListener.onChanged.
        binding.updateChapter(host.readingProgress.chapter, bookName);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
