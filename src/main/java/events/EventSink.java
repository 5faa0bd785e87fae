package events;

/**
 * Marks an object that takes part in media event dispatch; it declares no methods of its own.
 */
public interface EventSink {
}
