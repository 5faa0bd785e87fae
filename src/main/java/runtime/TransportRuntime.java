/*
 * Keeps backends in a concurrent map keyed by name, so lookups need no lock. Scheduled events go
 * into an in-memory list that grows through EventDispatchTask.
 */
package runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import backendfactory.BackendFactory;
import scheduling.Scheduler;
import transport.GroupHolder;
import transport.TransportEvent;

/**
 * Schedules events for delivery: the registered backends by name, the guard over the store and
 * the store itself, which keeps the events in memory until a backend takes them.
 */
public class TransportRuntime {
    public static final Logger logger = Logger.getLogger("TransportRuntime");

    public final Map<String, BackendFactory> backendRegistry = new ConcurrentHashMap<>();
    public final Object scheduler = new Scheduler();
    /**
     * This is a plain ArrayList, so concurrent additions depend on each EventDispatchTask running
     * inside the scheduler's guarded section.
     */
    public final List<StoredEvent> eventStore = new ArrayList<>();

    /**
     * An event in the store with the destination it was scheduled for.
     */
    public static final class StoredEvent {
        public final TransportEvent destination;
        public final GroupHolder event;

        public StoredEvent(TransportEvent destination, GroupHolder event) {
            this.destination = destination;
            this.event = event;
        }
    }
}
