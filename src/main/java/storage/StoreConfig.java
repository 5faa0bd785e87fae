/*
 * Wraps one SendContext, so a report queue can carry its transport as a single final field.
 */
package storage;

import dispatch.SendContext;

/**
 * The transport a queue of reports is sent through: transportEvent is where its events go.
 */
public final class StoreConfig {
    public final SendContext transportEvent;

    public StoreConfig(SendContext transportEvent) {
        this.transportEvent = transportEvent;
    }
}
