/*
 * Wraps one MediaPlayer so that it can be released at most once.
 */
package media;

import android.media.MediaPlayer;

/**
 * Owns a MediaPlayer; release frees it, after which the handle holds none.
 */
public final class MediaPlayerHandle {
    private MediaPlayer player;

    public MediaPlayerHandle(MediaPlayer player) {
        this.player = player;
    }

    public void release() {
        // The field is cleared before release is called, so repeated calls release the player only
        // once and later calls find null.
        MediaPlayer current = player;
        player = null;
        if (current != null) {
            current.release();
        }
    }
}
