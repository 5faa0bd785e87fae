/*
 * Sets a speed on a PlaybackParams object in place; the object still has to be given to a player
 * before it takes effect.
 */
package com.appsflyer;

import android.media.PlaybackParams;

/**
 * The app's API 23 helper that the shrinker moved into this package: sets a playback speed.
 */
public final class a_2 {
    private a_2() {
    }

    /** Sets the speed on the playback parameters (API 23 and up). */
    public static void p(PlaybackParams params, float speed) {
        params.setSpeed(speed);
    }
}
