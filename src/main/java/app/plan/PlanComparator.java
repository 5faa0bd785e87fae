/*
 * Sorts Map.Entry objects by their Float keys, in descending order.
 */
package app.plan;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders tier entries (kind 8): map entries with a Float key, highest key first, so a walk over
 * the sorted list meets the highest tier a value reaches first.
 */
public final class PlanComparator implements Comparator<Object> {
    public final int kind;

    public PlanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Float firstKey = (Float) ((Map.Entry) first).getKey();
        Float secondKey = (Float) ((Map.Entry) second).getKey();
        // The arguments are swapped to reverse the order: keys 0.5 and 0.8 give a positive result,
        // so 0.8 comes first. A null key, or an element that is not an entry, throws.
        return Float.compare(secondKey, firstKey);
    }
}
