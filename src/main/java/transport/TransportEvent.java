/*
 * Carries the name of the backend that should deliver an event.
 */
package transport;

/**
 * Where an event is to be sent: the name of the backend that delivers it.
 */
public class TransportEvent {
    public final String backendName;

    public TransportEvent(String backendName) {
        this.backendName = backendName;
    }
}
