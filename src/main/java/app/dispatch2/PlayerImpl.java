/*
 * Holds the application-thread state of a player: the current PlaybackInfo, counters and reasons
 * waiting to be reported, a masked seek target and per-item timeline snapshots. updatePlaybackInfo
 * swaps in the new info. The ListenerSet built in the constructor runs on the player's application
 * looper.
 */
package app.dispatch2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import events.EventLoop;

import java.util.ArrayList;
import java.util.List;

/**
 * The application-thread side of the player: the playback info last applied, the acks and
 * reasons still pending from the playback thread, the masked seek position and a snapshot of each
 * playlist item's timeline.
 */
public class PlayerImpl {
    /** The public player this implementation serves. */
    public final Player player;
    /** Collects the player's events for its analytics listeners. */
    public final EventLoop analyticsCollector;
    /** The player's listeners; after each round of events each is also told them together. */
    public final ListenerSet<Player.Listener> listeners;
    /** The format of the video being rendered; null while video is disabled. */
    public Format videoFormat;
    /**
     * A reusable Period, so timeline lookups can fill it in place instead of allocating a new one
     * each time.
     */
    public final Timeline.Period period = new Timeline.Period();
    public final List<SourceSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public PlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    /** -1 when no seek is masked. */
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    public PlayerImpl(Player player, EventLoop analyticsCollector, PlaybackInfo playbackInfo) {
        this.player = player;
        this.analyticsCollector = analyticsCollector;
        this.playbackInfo = playbackInfo;
        // The listener set is bound to the application looper and the default clock. Its flush
        // callback hands each listener the collected event flags as one Player.Events through
        // onEvents.
        this.listeners = new ListenerSet<>(player.getApplicationLooper(), Clock.DEFAULT,
                (listener, flags) -> listener.onEvents(player, new Player.Events(flags)));
    }

    /**
     * Applies a new playback info; the reasons and the jump's start position describe how it
     * came about.
     */
    public void updatePlaybackInfo(PlaybackInfo newInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs) {
        playbackInfo = newInfo;
    }

    /**
     * One playlist item as last seen: its uid and its timeline.
     */
    public static final class SourceSnapshot {
        /**
         * The uid is fixed for each item, while the timeline can be reassigned, so a snapshot can
         * be refreshed for the same item.
         */
        public final Object uid;
        public Timeline timeline;

        public SourceSnapshot(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
