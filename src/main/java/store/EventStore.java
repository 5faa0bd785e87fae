/*
 * Pairs a report queue with its StoreConfig; the config is final and set once.
 */
package store;

import storage.StoreConfig;

/**
 * A queue of reports waiting to be sent; config is the transport they are sent through.
 */
public final class EventStore {
    public final StoreConfig config;

    public EventStore(StoreConfig config) {
        this.config = config;
    }
}
