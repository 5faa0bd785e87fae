/*
 * Wraps one Loader; nothing runs until its load is called, and a lambda can serve as the Loader.
 */
package adloader;

/**
 * A deferred ad load: running it starts loader.
 */
public final class AdLoaderTask {

    /** Starts one ad load. */
    public interface Loader {
        void load();
    }

    public final Loader loader;

    public AdLoaderTask(Loader loader) {
        this.loader = loader;
    }
}
