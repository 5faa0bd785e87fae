/*
 * Stores a source string with its creation time so a reader can judge its age.
 */
package tracking;

/**
 * An interstitial source named by an entry intent, with the time it was made; the main screen uses
 * it only while it is fresh.
 */
public final class PendingSource {
    public final Object source;
    public final long createdAt;

    public PendingSource(String source) {
        this.source = source;
        // Wall-clock milliseconds, so a change of the device clock shifts any age computed from
        // it.
        this.createdAt = System.currentTimeMillis();
    }
}
