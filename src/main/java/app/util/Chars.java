/*
 * Index n gives the lower-case hex digit of n, so 10 maps to 'a'.
 */
package app.util;

/**
 * Shared character tables.
 */
public final class Chars {
    /** The hexadecimal digits, lower case. */
    public static final char[] VALUES = "0123456789abcdef".toCharArray();

    private Chars() {
    }
}
