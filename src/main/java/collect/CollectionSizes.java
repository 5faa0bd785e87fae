/*
 * Computes a grown array capacity with one static method that holds no state.
 */
package collect;

/**
 * Growth rule for the backing arrays of growing builders.
 */
public final class CollectionSizes {

    private CollectionSizes() {
    }

    /**
     * Returns a capacity of at least minCapacity. The array grows by half plus one, and jumps to
     * the next power of two when that is still too small. Example: (4, 5) gives 7; (4, 20) gives
     * 32. A negative minCapacity means the count overflowed.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        // A growth value that overflowed is negative, so it also takes the power-of-two branch;
        // for example, old 1,500,000,000 gives a sum above MAX_VALUE, which wraps negative.
        if (newCapacity < minCapacity) {
            // For minCapacity above 2^30 this shift also overflows. For example, min 1,500,000,001
            // gives highestOneBit 1,073,741,824, which shifts to a negative value, and the cap
            // below turns that into MAX_VALUE.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // An overflowed capacity is capped at the largest int.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
