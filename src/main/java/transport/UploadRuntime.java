/*
 * Holds the process-wide runtime in a static slot: initialize stores it and getInstance returns it
 * or fails, so initialize must run first.
 */
package transport;

import upload.ScheduledUploader;

/**
 * The process's transport runtime as a forced send reaches it: it holds the uploader that sends
 * the stored events of one destination. It must be initialized before use.
 */
public final class UploadRuntime {
    /**
     * volatile, so a runtime stored on one thread is seen by getInstance on any other.
     */
    private static volatile UploadRuntime instance;

    public final ScheduledUploader uploader;

    public UploadRuntime(ScheduledUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Makes runtime the one getInstance returns.
     */
    public static void initialize(UploadRuntime runtime) {
        // A later call replaces the earlier runtime; passing null makes getInstance throw again.
        instance = runtime;
    }

    /**
     * Throws IllegalStateException while the runtime is not initialized.
     */
    public static UploadRuntime getInstance() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        UploadRuntime runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }
}
