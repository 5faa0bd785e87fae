/*
 * Forwards the MediaPlayer "prepared" callback to one of two static AudioPlayer methods, passing
 * along the player, the start listener and the prepared MediaPlayer.
 */
package com.code.bibleproject.audio;

import android.media.MediaPlayer;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final AudioPlayer player;
    public final AudioPlayer.OnStartListener startListener;

    public AudioPreparedListener(AudioPlayer player, AudioPlayer.OnStartListener listener, int switchingId) {
        this.mode=switchingId;
        this.player = player;
        this.startListener = listener;
    }

    @Override
    public final void onPrepared(MediaPlayer p) {
        // A mode of 0 calls callPlayAsync1; every other value calls callPlayAsync0.
        switch (mode) {
            case 0:
                AudioPlayer.callPlayAsync1(this.player, startListener, p);
                return;
            default:
                AudioPlayer.callPlayAsync0(this.player, startListener, p);
                return;
        }
    }
}
