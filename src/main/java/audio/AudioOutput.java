/*
 * Static fields that let several track releases share one executor, with a count of pending
 * releases so it can be shut down once none remain.
 */
package audio;

import java.util.concurrent.ExecutorService;

/**
 * Shared state of the audio track releases: the executor they run on and how many are pending.
 * The last pending release shuts the executor down.
 */
public final class AudioOutput {
    /** Guards releaseExecutor and pendingReleaseCount. */
    public static final Object releaseExecutorLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;

    private AudioOutput() {
    }
}
