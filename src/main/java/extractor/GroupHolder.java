/*
 * Position bookkeeping only: skipFully advances position by length and leaves offset unchanged.
 */
package extractor;

import java.io.IOException;

/**
 * Input being searched: its read position and the peek offset past it.
 */
public class GroupHolder {
    public long position;
    public int offset;

    /**
     * Moves the read position forward by length bytes.
     */
    public void skipFully(int length) throws IOException {
        // Nothing is read here, so this body raises no IOException and never checks length against
        // the input's end.
        position += length;
    }
}
