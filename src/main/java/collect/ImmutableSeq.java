/*
 * An immutable list over a private copy of an array: of copies the first count slots, and get and
 * size read only that copy.
 */
package collect;

import java.util.Arrays;

/**
 * Array-backed immutable sequence.
 */
public final class ImmutableSeq extends ImmutableSeqBase {

    private final Object[] items;

    private ImmutableSeq(Object[] items) {
        this.items = items;
    }

    /**
     * Wraps the first count items. The array is copied, so later writes to it by the caller do not
     * show through. Example: of(2, [a, b, null, null]) is [a, b].
     */
    public static ImmutableSeqBase of(int count, Object[] items) {
        // A count larger than the array pads the copy with nulls; a negative count throws
        // NegativeArraySizeException.
        return new ImmutableSeq(Arrays.copyOf(items, count));
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
