/*
 * Wraps one VideoSize so a ListenerSet can deliver the same size to each Player.Listener; the set
 * calls invoke once per listener, and each call forwards the stored size unchanged.
 */
package player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Tells one player listener the new video size (the player's event 25, video size changed).
 */
public final class ListenerEvent implements ListenerSet.Event<Player.Listener> {
    public final VideoSize videoSize;

    public ListenerEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onVideoSizeChanged(videoSize);
    }
}
