/*
 * One HashMap created with the object; the final field always refers to that same map.
 */
package C7;

import java.util.HashMap;

/**
 * Loaded ads by request key.
 */
public final class b_2 {
    public final HashMap<Object, Object> b = new HashMap<>();
}
