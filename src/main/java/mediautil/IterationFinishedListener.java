/*
 * Called after an iteration with one listener and the combined event flags.
 */
package mediautil;

/**
 * Told once per listener after all events of one iteration were sent, with the flags of those
 * events.
 */
public interface IterationFinishedListener {
    void reportPlaybackStats(Object listener, EventFlags events);
}
