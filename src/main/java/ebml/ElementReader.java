/*
 * Holds state for an element parser: an eight-byte scratch buffer, a deque of pending items, a
 * varint decoder, and the current element's id, size and flags.
 */
package ebml;

import app.dispatch.ActionDispatcher;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;
import java.util.ArrayDeque;

public final class ElementReader {
    public final long readLongOfLength(ExtractorInput reader, int length) throws IOException {
        byte[] buffer = this.buffer;
        reader.readFully(buffer, 0, length, false);
        long value = 0L;
        // Folds bytes most-significant first; for example, bytes 01 02 give 0x0102 = 258. The
        // length must be 0 to 8 to fit the buffer.
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xff);
        }
        return value;
    }

    public final byte[] buffer;
    public final ArrayDeque pending;
    public final VarintDecoder varintReader;
    public int elementSize;
    public int elementFlags;
    public long elementId;
    public ActionDispatcher reader;

    public ElementReader() {
        this.buffer = new byte[8];
        this.pending = new ArrayDeque();
        this.varintReader = new VarintDecoder();
    }
}
