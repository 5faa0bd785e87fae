/*
 * join appends to the caller's builder, so the builder still holds the added text afterwards.
 */
package app.widget;

/**
 * String building shortcuts.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * Appends value and then suffix to builder and returns the text. Example: ("model_", 3,
     * "_rule") gives "model_3_rule".
     */
    public static String join(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
