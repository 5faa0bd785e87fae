/*
 * Gives each drop reason a fixed integer code for storage.
 */
package app.transport;

/**
 * Why logged events were dropped before upload. number is the value stored in the
 * log_event_dropped table. (The INVALID_PAYLOD spelling is the stored name.)
 */
public enum DropReason {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    /**
     * The code is set explicitly, so it stays the same if constants are reordered, unlike
     * ordinal().
     */
    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
