/*
 * Trims labels and caps them at MAX_LENGTH characters for use as analytics parameter values.
 */
package text;

/**
 * Prepares labels for use as analytics parameter values.
 */
public final class TextFormat {
    /** Longest value an analytics parameter takes. */
    private static final int MAX_LENGTH = 100;

    private TextFormat() {
    }

    /**
     * The label without surrounding spaces, cut to 100 characters; null stays null.
     */
    public static String normalize(String label) {
        if (label == null) {
            return null;
        }
        String trimmed = label.trim();
        // Trimming comes first, so surrounding spaces never use up the limit; a label of 130
        // characters after trimming keeps its first 100.
        return trimmed.length() > MAX_LENGTH ? trimmed.substring(0, MAX_LENGTH) : trimmed;
    }
}
