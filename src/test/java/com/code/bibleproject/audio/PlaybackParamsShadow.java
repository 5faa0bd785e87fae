/*
 * A Robolectric shadow of MediaPlayer that keeps the PlaybackParams last set and returns them.
 * Code that sets a speed and reads it back therefore sees its own value. Robolectric gives each
 * player its own shadow, so the params are per player.
 */
package com.code.bibleproject.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric's MediaPlayer has no playback params (the real one always returns some): keep the last ones set. */
@Implements(MediaPlayer.class)
public class PlaybackParamsShadow extends ShadowMediaPlayer {
    /**
     * Starts at speed 1, so a read before any set returns normal speed rather than null.
     */
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams p) {
        params = p;
    }
}
