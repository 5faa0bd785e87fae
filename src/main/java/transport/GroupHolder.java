/*
 * Bundles one pending event's transport name and payload bytes with a metadata map that backends
 * fill in.
 */
package transport;

import java.util.HashMap;
import java.util.Map;

/**
 * One event waiting for delivery: the name of its stream, its encoded payload and the metadata a
 * backend adds to it.
 */
public class GroupHolder {
    public final String transportName;
    public final byte[] payload;
    /**
     * A fresh map is made for every holder, so metadata never leaks between events; it is a plain
     * HashMap with no synchronization.
     */
    public final Map<String, String> metadata = new HashMap<>();

    public GroupHolder(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
