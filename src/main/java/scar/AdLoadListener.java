/*
 * Declares the callback run when an ad has finished loading.
 */
package scar;

/**
 * Told when an ad finished loading.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
