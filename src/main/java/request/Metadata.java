/*
 * Keeps arbitrary named values attached to a request in a mutable map.
 */
package request;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra values carried with a built request.
 */
public class Metadata {
    public final Map<String, Object> values = new HashMap<>();
}
