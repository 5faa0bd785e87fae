/*
 * Single no-argument callback, so a lambda can implement it.
 */
package adevents;

/**
 * Told when an ad unit finished loading.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
