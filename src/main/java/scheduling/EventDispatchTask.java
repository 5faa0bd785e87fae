/*
 * Appends one event with its destination to the runtime's store when run. Each run adds a new
 * entry, so running the same task twice stores the event twice.
 */
package scheduling;

import runtime.TransportRuntime;
import transport.GroupHolder;
import transport.TransportEvent;

/**
 * Persists one decorated event in the runtime's store for its destination; run under the
 * runtime's scheduler.
 */
public class EventDispatchTask implements Runnable {
    private final TransportRuntime runtime;
    private final TransportEvent destination;
    private final GroupHolder event;

    public EventDispatchTask(TransportRuntime runtime, TransportEvent destination, GroupHolder event) {
        this.runtime = runtime;
        this.destination = destination;
        this.event = event;
    }

    @Override
    public void run() {
        // The ArrayList add is not synchronized itself, so this should run through the runtime's
        // scheduler.
        runtime.eventStore.add(new TransportRuntime.StoredEvent(destination, event));
    }
}
