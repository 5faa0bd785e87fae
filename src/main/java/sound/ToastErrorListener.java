/*
 * Releases a failing music player and clears ToastHelper.mediaPlayer when the failing player is
 * that one.
 */
package sound;

import android.media.MediaPlayer;

/**
 * Error listener of the quiz music: a player in error is released and forgotten, so the quiz
 * goes on without music.
 */
public final class ToastErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        try {
            player.release();
        } catch (Exception ignored) {
            // already released
        }
        if (player == ToastHelper.mediaPlayer) {
            ToastHelper.mediaPlayer = null;
        }
        // Returning true marks the error as handled, so the player's completion listener is not
        // called afterwards.
        return true;
    }
}
