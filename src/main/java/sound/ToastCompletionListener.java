/*
 * Restarts the shared background player when it reports completion while it is still set to loop.
 */
package sound;

import android.media.MediaPlayer;

/**
 * Completion listener of the looping quiz music. A looping player does not complete; if it
 * stops anyway it is started again from the beginning.
 */
public final class ToastCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer player) {
        // The identity check skips any player other than ToastHelper.mediaPlayer, such as one that
        // has already been replaced.
        if (player == ToastHelper.mediaPlayer && player.isLooping()) {
            player.start();
        }
    }
}
