/*
 * Mirrors a list by replacing all of its items, not by diffing.
 */
package listsync;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a copy of the items of a {@link ListOwner}; the listener is told after each update.
 */
public class ListConsumer {
    public final List<Object> items = new ArrayList<>();
    public Runnable onChanged;

    /**
     * Replaces the consumer's items with a copy of items and tells its listener.
     */
    public static void submit(ListConsumer consumer, List<?> items) {
        // Cleared first, so a null list leaves the consumer empty and the listener is still told.
        consumer.items.clear();
        if (items != null) {
            consumer.items.addAll(items);
        }
        // The listener is optional and runs only after the new items are in place.
        if (consumer.onChanged != null) {
            consumer.onChanged.run();
        }
    }
}
