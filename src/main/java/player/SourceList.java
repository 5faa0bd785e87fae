/*
 * Pairs a playlist's media source list with the event loop that receives its forwarded events.
 */
package player;

/**
 * The list of media sources of a playlist and the listener their events are forwarded to.
 */
public class SourceList {
    /** The events.EventLoop that receives the sources' events. */
    public Object eventListener;

    public SourceList(Object eventListener) {
        this.eventListener = eventListener;
    }
}
