/*
 * A growable int list: values is the storage, and size is how many of its slots hold added items.
 */
package collections;

import java.util.Arrays;

/**
 * A growable list of ints.
 */
public final class IntList {
    private int[] values;
    private int size;

    /**
     * The flag is taken for the callers' sake and not used.
     */
    public IntList(int initialCapacity, boolean flag) {
        // The capacity is at least 1, so the doubling in add always makes the array larger.
        this.values = new int[Math.max(initialCapacity, 1)];
    }

    /**
     * Appends value, doubling the storage when it is full.
     */
    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int size() {
        return size;
    }

    public int get(int index) {
        // Slots from size up to the array length hold no added value, so they are refused here
        // even though the array would accept them.
        if (index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " of " + size);
        }
        return values[index];
    }
}
