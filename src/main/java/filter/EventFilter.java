/*
 * Three empty immutable sets in final fields; Collections.emptySet rejects additions, so blocking
 * anything means changing these initialisers.
 */
package filter;

import java.util.Collections;
import java.util.Set;

/**
 * Origins, event names and parameter keys whose events are not passed on to analytics. None are
 * blocked here.
 */
public final class EventFilter {
    public static final Set<String> blockedOrigins = Collections.emptySet();
    public static final Set<String> blockedEvents = Collections.emptySet();
    public static final Set<String> blockedParams = Collections.emptySet();

    private EventFilter() {
    }
}
