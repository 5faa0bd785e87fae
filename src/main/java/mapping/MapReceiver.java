/*
 * One callback for a handed-over HashMap, plus a static helper that forwards a map to a given
 * receiver.
 */
package mapping;

import java.util.HashMap;

/**
 * Receives a map of values handed over from another thread.
 */
public interface MapReceiver {
    void onMap(HashMap<?, ?> map);

    /**
     * Hands map to receiver.
     */
    static void receive(MapReceiver receiver, HashMap<?, ?> map) {
        // A null receiver throws NullPointerException here.
        receiver.onMap(map);
    }
}
