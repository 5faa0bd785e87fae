/*
 * Describes one session for SessionTracker, which creates entries, moves them across timeline
 * changes with tryResolve, and asks isFinishedAt after a discontinuity. The window index can
 * change, while the id and sequence number stay fixed.
 */
package analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * One playback session: the playback of one window of the timeline, identified by the window's
 * sequence number. isCreated is set once the session was reported as started.
 */
public final class SessionEntry {
    public final String id;
    public int windowIndex;
    public final long windowSequenceNumber;
    public boolean isCreated;

    /**
     * Per-entry scratch objects that tryResolve fills in place.
     */
    private final Timeline.Window window = new Timeline.Window();
    private final Timeline.Period period = new Timeline.Period();

    public SessionEntry(String id, int windowIndex, long windowSequenceNumber) {
        this.id = id;
        this.windowIndex = windowIndex;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /**
     * Finds this session's window in newTimeline through the uids of its periods in oldTimeline,
     * and moves windowIndex there. Returns false when none of its periods is left. A window past
     * the end of the old timeline only needs to exist in the new one.
     */
    public boolean tryResolve(Timeline oldTimeline, Timeline newTimeline) {
        // Example: windowIndex 5, with three old windows and six new ones, gives true without
        // moving.
        if (windowIndex >= oldTimeline.getWindowCount()) {
            return windowIndex < newTimeline.getWindowCount();
        }
        oldTimeline.getWindow(windowIndex, window);
        // The first period of the window that is still present decides the new index. If period 3
        // is gone but period 4 maps to a period of window 0, windowIndex becomes 0.
        for (int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
            Object periodUid = oldTimeline.getUidOfPeriod(periodIndex);
            int newPeriodIndex = newTimeline.getIndexOfPeriod(periodUid);
            if (newPeriodIndex != C.INDEX_UNSET) {
                windowIndex = newTimeline.getPeriod(newPeriodIndex, period).windowIndex;
                return true;
            }
        }
        return false;
    }

    /**
     * True when the event belongs to a later window than this session: a later sequence number, or
     * with no period, another window. A session without a sequence number never finishes here.
     */
    public boolean isFinishedAt(AnalyticsListener.EventTime eventTime) {
        // C.INDEX_UNSET marks an entry that was made without a period id.
        if (windowSequenceNumber == C.INDEX_UNSET) {
            return false;
        }
        if (eventTime.mediaPeriodId == null) {
            return windowIndex != eventTime.windowIndex;
        }
        // Example: a session with sequence number 4 finishes at an event with 5, but not at one
        // with 4.
        return eventTime.mediaPeriodId.windowSequenceNumber > windowSequenceNumber;
    }
}
