/*
 * Keeps a growable first-in-first-out queue of ints in a power-of-two array, wrapping indexes with
 * mask and doubling the array when it is full. When buffer is a ParsableByteArray, writeIndex
 * instead gives the size-field width in bits and size counts the sizes read.
 */
package app.prefs;

import java.util.NoSuchElementException;

import samples.SampleReader;

import com.google.android.exoplayer2.util.ParsableByteArray;

// The same fields also hold the sample-size reader state when buffer is a ParsableByteArray.
public final class RingBuffer implements SampleReader {
    public Object buffer;
    public int readIndex;
    public int size;
    public int writeIndex;

    @Override
    public int getFixedSampleSize() {
        return -1;
    }

    public RingBuffer() {
        readIndex = 0;
        // writeIndex starts at -1 so the first push lands at slot 0.
        writeIndex = -1;
        size = 0;
        int[] array = new int[16];
        buffer = array;
        mask = array.length - 1;
    }

    public int mask;

    public void push(int value) {
        int count = size;
        int[] array = (int[]) buffer;
        if (count == array.length) {
            int newCapacity = array.length << 1;
            if (newCapacity < 0) throw new IllegalStateException();
            int[] grown = new int[newCapacity];
            int head = readIndex;
            int tailLength = array.length - head;
            // The two copies unwrap the ring. With 16 slots and readIndex 5, slots 5 to 15 move to
            // 0 to 10 and slots 0 to 4 move to 11 to 15, so the next push goes to slot 16.
            System.arraycopy(array, head, grown, 0, tailLength);
            System.arraycopy((int[]) buffer, 0, grown, tailLength, head);
            readIndex = 0;
            writeIndex = size - 1;
            buffer = grown;
            mask = newCapacity - 1;
        }
        writeIndex = (writeIndex + 1) & mask;
        ((int[]) buffer)[writeIndex] = value;
        size++;
    }

    public int pop() {
        int count = size;
        if (count == 0) throw new NoSuchElementException();
        int[] array = (int[]) buffer;
        int head = readIndex;
        int value = array[head];
        readIndex = (head + 1) & mask;
        size = count - 1;
        return value;
    }

    @Override
    public int getSampleCount() {
        return readIndex;
    }

    @Override
    public int readNextSampleSize() {
        ParsableByteArray data = (ParsableByteArray) buffer;
        int fieldSize = writeIndex;
        if (fieldSize == 8) {
            return data.readUnsignedByte();
        }
        if (fieldSize == 16) {
            return data.readUnsignedShort();
        }
        // 4-bit sizes: two samples per byte, high nibble first.
        if (size++ % 2 == 0) {
            // Even counts load a new byte into mask. For 0x5C the first call returns 5 and the
            // next returns 12 from the same byte.
            mask = data.readUnsignedByte();
            return (mask & 240) >> 4;
        }
        return mask & 15;
    }

    /**
     * Leaves every field at its default, so buffer must be assigned before any read or push.
     */
    public RingBuffer(int i) {}
}
