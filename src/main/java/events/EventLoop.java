/*
 * Holds a player and its period-queue tracker as untyped fields and fans events out to two lists:
 * media events go to listeners, analytics events to analyticsListeners. generateEventTime stamps
 * an analytics event from the player's state at the moment of the call, and sendEvent delivers an
 * event built elsewhere.
 */
package events;

import android.os.SystemClock;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArrayList;

import tracking.QueueTracker;

/**
 * Collects the player's events: holds the player, the tracker of its period queue and the
 * listeners the media events are passed on to.
 */
public class EventLoop {
    /** The com.google.android.exoplayer2.Player whose events are collected. */
    public Object player;
    /** The tracking.QueueTracker of the player's period queue. */
    public Object queueTracker;
    /**
     * Copy-on-write lists let dispatch iterate a snapshot, so a listener added or removed during a
     * callback neither breaks the loop nor throws ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<MediaSourceEventListener> listeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();

    public EventLoop(Object player, Object queueTracker) {
        this.player = player;
        this.queueTracker = queueTracker;
    }

    /**
     * A downstream format change of one period: every listener is told, in the order added.
     */
    public void onPeriodEvent(Integer windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {
        for (MediaSourceEventListener listener : listeners) {
            // windowIndex is unboxed for this call, so a null Integer throws NullPointerException.
            listener.onDownstreamFormatChanged(windowIndex, periodId, loadData);
        }
    }

    public QueueTracker getPeriodQueueTracker() {
        // Cast on every call; a queueTracker that is not a QueueTracker throws ClassCastException.
        return (QueueTracker) queueTracker;
    }

    /**
     * The time of an event of periodId, read from the player now.
     */
    public AnalyticsListener.EventTime generateEventTime(MediaSource.MediaPeriodId periodId) {
        Player current = (Player) player;
        Timeline timeline = current.getCurrentTimeline();
        int windowIndex = current.getCurrentMediaItemIndex();
        // The event and current timeline and window are the same values read now; the event
        // position is the content position and the current position the playback position, which
        // can differ while an ad plays.
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), timeline, windowIndex, periodId,
                current.getContentPosition(), timeline, windowIndex, getPeriodQueueTracker().currentPeriod,
                current.getCurrentPosition(), current.getTotalBufferedDuration());
    }

    /**
     * Hands one event to every analytics listener. eventFlag names the event (AnalyticsListener's
     * EVENT_* values).
     */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        for (AnalyticsListener listener : analyticsListeners) {
            // Each listener is handed to event.invoke in insertion order; the event decides which
            // callback it calls.
            event.invoke(listener);
        }
    }
}
