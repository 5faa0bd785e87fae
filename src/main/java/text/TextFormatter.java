/*
 * Offers two static string-joining helpers built on StringBuilder.
 */
package text;

/**
 * String-building steps shared by several screens.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text null, and no parts give an empty string.
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends the value and the suffix to the builder and returns the whole text. */
    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        // The builder passed in is changed and keeps the appended text.
        return builder.append(value).append(suffix).toString();
    }
}
