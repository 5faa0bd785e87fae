/*
 * Applies one analytics event to a listener. EventLoop.sendEvent sets eventTime before the calls,
 * so one instance is reused across all listeners.
 */
package app.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import mediautil.ListenerEvent;

/**
 * One analytics event sent to a listener; kind names it. Kind 26: the player was released.
 */
public final class EventHandler implements ListenerEvent {
    public final int kind;
    public AnalyticsListener.EventTime eventTime;

    public EventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        // Any other kind reaches no listener method.
        if (kind == 26) {
            ((AnalyticsListener) listener).onPlayerReleased(eventTime);
        }
    }
}
