/*
 * Keeps stored mode values within the range the switch statements know.
 */
package modes;

/**
 * Maps a stored launch-ad option or return mode to the mode the switch statements act on. Known
 * modes pass through; anything else resolves to 0, which every switch treats as its default.
 */
public final class ModeResolver {

    private ModeResolver() {
    }

    public static int resolve(int value) {
        // The splash uses 1 to 4 and the main screen's return modes go up to 6.
        if (value >= 1 && value <= 6) {
            return value;
        }
        // For example, 7, 0 and -2 all become 0, which takes each switch's default branch.
        return 0;
    }
}
