/*
 * MediaPlayer completion listener that ignores the end of playback.
 */
package app.fragment;

import android.media.MediaPlayer;

public final class EmptyCompletionListener implements MediaPlayer.OnCompletionListener {
    public EmptyCompletionListener() {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
