/*
 * Declares one callback, with no arguments, for a finished ad load.
 */
package t7;

/**
 * Told when an ad finished loading.
 */
public interface b_2 {
    void onAdLoaded();
}
