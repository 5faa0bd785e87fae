/*
 * Text helpers for building list entries.
 */
package util;

/**
 * Small text helpers for building list entries.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The number followed by the suffix, e.g. 12 and ".jpg" give "12.jpg". */
    public static String concat(int value, String suffix) {
        // String concatenation, so a null suffix gives the text "null", as in "12null".
        return value + suffix;
    }
}
