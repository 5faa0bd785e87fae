/*
 * Supplies the extra headers for a request that is about to be built.
 */
package request;

import java.util.Map;

/**
 * Describes a request before it is built: its extra headers.
 */
public interface RequestSpec {
    Map<String, String> headers();
}
