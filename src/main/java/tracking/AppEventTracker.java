/*
 * Holds the single tracker instance and a process-wide started flag that callers check and set.
 */
package tracking;

/**
 * The app-event instrumentation. started is set once it was started, so it starts at most once
 * per process.
 */
public final class AppEventTracker {
    public static final AppEventTracker INSTANCE = new AppEventTracker();
    public static boolean started;

    private AppEventTracker() {
    }
}
