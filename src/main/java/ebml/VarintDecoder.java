/*
 * Decodes variable-length integers whose byte count is marked by the highest set bit of the first
 * byte. readVarint reads that byte, finds the length from the mask table, reads the remaining
 * bytes into the same buffer and passes them to decodeValue. state becomes 1 once the first byte
 * is read. A call that throws while reading the rest therefore resumes with the stored length and
 * first byte instead of consuming a new one.
 */
package ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintDecoder {
    /**
     * Starts from the first byte, optionally clears its length marker bit, then appends each
     * following byte big-endian. For example, bytes 0x40 0x7F with length 2 give 127 with
     * stripMask, or 0x407F without it.
     */
    public static final long decodeValue(byte[] buffer, int bytesRead, boolean stripMask) {
        long result = buffer[0] & 0xFFL;

        if (stripMask) {
            result &= ~lengthMasks[bytesRead - 1];
        }

        for (int i = 1; i < bytesRead; i++) {
            result = (result << 8) | (buffer[i] & 0xFFL);
        }

        return result;
    }

    /**
     * Index i holds the marker bit for an (i+1)-byte value, highest bit first.
     */
    public static final long[] lengthMasks = {
            128,
            64,
            32,
            16,
            8,
            4,
            2,
            1
    };

    public final long readVarint(
            ExtractorInput reader,
            boolean allowEof,
            boolean stripMask,
            int maxVarintLength
            ) throws IOException
    {
        int state = this.state;
        byte[] buffer = this.buffer;

        if (state == 0) {
            boolean success = reader.readFully(
                    buffer,
                    0,
                    1,
                    allowEof
            );

            if (!success) {
                // -1 reports end of input, which readFully signals by returning false only when
                // allowEof is set.
                return -1;
            }

            // For example, a first byte of 0x1A has its highest set bit at 16, which gives length
            // 4. A zero byte has no marker and throws.
            int length = findLengthMask(buffer[0] & 0xFF);

            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            varintLength = length;
            this.state = 1;
        }

        int length = varintLength;
        // -2 means the marked length exceeds the caller's limit. state resets so the next call
        // starts at a fresh first byte, and the rest of this value stays unread.
        if (length > maxVarintLength) {
            this.state = 0;
            return -2;
        }

        if (length != 1) {
            reader.readFully(buffer, 1, length - 1, false);
        }

        this.state = 0;

        return decodeValue(buffer, varintLength, stripMask);
    }

    /**
     * Returns 1 to 8, the position of the highest set bit counted from the top, or -1 when the
     * value has no bit in the low eight.
     */
    public static final int findLengthMask(int value) {
        for (int i = 0; i < 8; i++) {
            if ((lengthMasks[i] & value) != 0L) {
                return i + 1;
            }
        }

        return -1;
    }

    public final byte[] buffer = new byte[8];

    public int state;
    public int varintLength;
}
