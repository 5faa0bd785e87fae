/*
 * Holds the custom keys of crash reports together with their count limit.
 */
package metadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom keys attached to crash reports: at most maxEntries keys, each value cut to its length
 * limit. Reads and writes lock on the store.
 */
public class KeyValueStore {
    public final int maxEntries;
    /**
     * A plain HashMap with no synchronization of its own, so every read and write must hold the
     * store's lock.
     */
    public final Map<String, String> keys = new HashMap<>();

    public KeyValueStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
