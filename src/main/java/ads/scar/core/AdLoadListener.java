/*
 * Single no-argument callback, so a lambda can implement it.
 */
package ads.scar.core;

/**
 * Told when an ad finished loading.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
