/*
 * Holds a lowercase hex digit table, indexed by a nibble value from 0 to 15.
 */
package support;

/**
 * Shared helpers of the GIF decoder.
 */
public final class Util {
    /** Hex digits, used to print bytes. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private Util() {
    }
}
