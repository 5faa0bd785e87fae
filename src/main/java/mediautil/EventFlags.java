/*
 * Wraps the flags of one iteration so listeners can read them by position.
 */
package mediautil;

import android.util.SparseBooleanArray;

/**
 * The set of player event flags reported together in one iteration. flags maps each flag to
 * true; flagAt walks them by index. Example: flags {0, 11} give flagAt(1) == 11.
 */
public final class EventFlags {
    public final SparseBooleanArray flags;

    public EventFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /**
     * Keys come back in ascending order whatever the insertion order, so {11, 0} still gives
     * flagAt(0) == 0; valid indices run from 0 to flags.size() - 1.
     */
    public int flagAt(int index) {
        return flags.keyAt(index);
    }
}
