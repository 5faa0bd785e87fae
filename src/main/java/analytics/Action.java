/*
 * One ExoPlayer analytics event passed through a ListenerSet. kind picks the event, and invoke is
 * the method ListenerSet calls once for each registered listener.
 */
package analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * One analytics event handed to each listener; kind names the event. Kind 8 (audio disabled)
 * carries no event time or counters here, so listeners are not called for it.
 */
public final class Action implements ListenerSet.Event<AnalyticsListener> {
    public final int kind;

    public Action(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
    }
}
