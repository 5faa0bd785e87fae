/*
 * Records the latest event time for each event flag in a SparseArray, which maps int keys without
 * boxing them.
 */
package analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Keeps, for each event flag, the event time of the latest event with that flag, so listeners
 * told at the end of an iteration can look up when each event happened.
 */
public final class EventCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();

    /**
     * Stores eventTime under flag, replacing the time of an earlier event with the same flag.
     */
    public void record(int flag, AnalyticsListener.EventTime eventTime) {
        // put overwrites, so after two events with flag 5 only the second time remains.
        eventTimes.put(flag, eventTime);
    }
}
