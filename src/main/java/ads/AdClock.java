/*
 * Only static fields, so one clock is shared by the whole process. The fields are neither volatile
 * nor locked, and the private constructor prevents instances.
 */
package ads;

/**
 * When the last full-screen ad was shown and closed, so ad pacing can keep a gap between ads.
 */
public final class AdClock {
    /**
     * True while a full-screen ad is on screen.
     */
    public static boolean showing;
    /**
     * System time in ms of the last ad shown, 0 before any.
     */
    public static long lastShownAt;
    /**
     * System time in ms of the last ad closed, 0 before any.
     */
    public static long lastClosedAt;

    private AdClock() {
    }
}
