/*
 * Guards the player's playback snapshot with the application Looper: readers call verifyThread
 * before reading, as playWhenReady does. A new player starts with a snapshot that is idle, has no
 * error and has empty track selections. playbackInfo is public and replaceable, so the thread rule
 * holds only for code that goes through verifyThread.
 */
package player;

import android.os.Looper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

/**
 * The player's state as seen from its application thread. It may only be read on the thread of
 * applicationLooper; verifyThread checks that.
 */
public class CorePlayer implements PlayerHandle {

    /**
     * A snapshot of the playback: the selected tracks, the state (1 idle, 2 buffering, 3 ready,
     * 4 ended), the error if playback failed, and why playback is suppressed (0 for not).
     */
    public static final class PlaybackInfo {
        /**
         * Starts with no renderers, no selections and Tracks.EMPTY, so reads before the first
         * selection get empty, non-null results.
         */
        public TrackSelectorResult trackResult = new TrackSelectorResult(
                new RendererConfiguration[0], new ExoTrackSelection[0], Tracks.EMPTY, null);
        /**
         * Starts idle, with no error, no suppression and playWhenReady false.
         */
        public int playbackState = 1;
        public ExoPlaybackException playerError;
        public int suppressionReason;
        public boolean playWhenReady;
    }

    public final Looper applicationLooper;
    public PlaybackInfo playbackInfo = new PlaybackInfo();

    public CorePlayer(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    /**
     * Throws IllegalStateException when called from another thread than the application thread.
     */
    public final void verifyThread() {
        // Compares Looper identity; a thread without a Looper gets null from myLooper, so it fails
        // too unless applicationLooper is itself null.
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public final boolean playWhenReady() {
        // The check comes before the read, so a call from the wrong thread throws instead of
        // returning a value.
        verifyThread();
        return playbackInfo.playWhenReady;
    }
}
