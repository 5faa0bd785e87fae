/*
 * Byte array paired with a mutable offset; one constructor allocates a zeroed array, the other
 * wraps the array it is given.
 */
package codec;

public final class ByteCursor {
    public final byte[] bytes;
    public int offset;


    public ByteCursor(int length) {
        bytes = new byte[length];
        offset = 0;
    }


    public ByteCursor(byte[] data, int offset) {
        bytes = data;
        this.offset = offset;
    }
}
