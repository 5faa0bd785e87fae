/*
 * Mutable holder with public fields for one header read; it has no logic, so callers set and clear
 * both fields themselves.
 */
package gif;

import java.nio.ByteBuffer;

/**
 * Reads the header of a GIF: the data being read and the header read so far. Parsers are pooled,
 * so both are cleared before one goes back to the pool.
 */
public class HeaderParser {
    public ByteBuffer rawData;
    /** The com.bumptech.glide.gifdecoder.GifHeader read so far. */
    public Object header;
}
