/*
 * Declares one no-argument callback, fired once a pending ad load has completed.
 */
package loading;

/**
 * Told when a pending ad load has finished.
 */
public interface LoadCallback {
    void onAdLoaded();
}
