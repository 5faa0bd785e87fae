package events;

/**
 * Told about the events of an ad request.
 */
public interface AdEventListener {
}
