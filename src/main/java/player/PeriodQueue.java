/*
 * Holds a reference to the event loop that is told about changes to the player's period queue.
 */
package player;

/**
 * The player's queue of media periods, seen from the event loop it reports to.
 */
public class PeriodQueue {
    /** The events.EventLoop that receives the queue's changes. */
    public Object eventLoop;

    public PeriodQueue(Object eventLoop) {
        this.eventLoop = eventLoop;
    }
}
