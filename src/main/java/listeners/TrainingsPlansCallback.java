/*
 * Stores the ready file, then runs every Runnable in the shared callback list on the calling
 * thread.
 */
package listeners;

import java.io.File;
import java.util.List;

import app.download.FileCallback;
import download.FileReadyListener;

/**
 * Told when a model file is on disk: keeps the file and runs the waiting callbacks.
 */
public final class TrainingsPlansCallback implements FileReadyListener, FileCallback {
    public final List<Object> callbacks;
    public final int kind;
    public File file;

    public TrainingsPlansCallback(List<Object> callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void onFileReady(File resource) {
        // Set before the callbacks run, so each one sees the new file; entries that are not
        // Runnable are skipped.
        file = resource;
        for (Object callback : callbacks) {
            if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            }
        }
    }

    /** A downloaded file is ready the same way. */
    @Override
    public void loadRulesFromFile(File resource) {
        // Both callback interfaces therefore end in the same path.
        onFileReady(resource);
    }
}
