/*
 * Immutable holder of backend name, extra bytes and priority.
 */
package dispatch;

import transport.EventPriority;

/**
 * Where a batch of events goes: the backend by name, extra routing bytes, and the priority.
 */
public final class SendContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    /**
     * Stores the arguments as given, with no copying and no null checks.
     */
    public SendContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * A copy that differs only in priority.
     */
    public SendContext withPriority(EventPriority priority) {
        // The extras array is passed by reference, so the copy and the original share one array.
        return new SendContext(backendName, extras, priority);
    }
}
