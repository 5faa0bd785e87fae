/*
 * Holds two process-wide launch flags as static ints that start at 0 when the class loads; the
 * private constructor keeps the class from being instantiated.
 */
package g1;

/**
 * Once-per-process states of the launch ads. phase records which progress push the splash has
 * already made (2 cold launch, 3 warm launch); state is 1 once a forced splash interstitial has been
 * requested on a screen opened from a notification.
 */
public final class TimeTracker {
    public static int phase;
    public static int state;

    private TimeTracker() {
    }
}
