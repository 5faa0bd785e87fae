// Stand-in for the Facebook SDK's conversions-API request bookkeeping: the response codes it
// acts on and the events kept for a retry, held in memory; no network, no SDK.
package filters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Which answers to a batch of events count as accepted or as worth a retry. */
public final class EventFilter {
    /** Codes of an accepted batch. */
    public static final Set<Integer> excludedCodes = new HashSet<>(Arrays.asList(200, 202));
    /** Codes after which the batch is sent again. */
    public static final Set<Integer> retryCodes = new HashSet<>(Arrays.asList(503, 504, 429));
    /** How many times the pending events were put back for a retry. */
    public static int retryCount;

    private static final List<Map<String, Object>> pending = new ArrayList<>();

    private EventFilter() {
    }

    /** The events waiting to be sent, first to go first. */
    public static List<Map<String, Object>> pendingEvents() {
        return pending;
    }
}
