/*
 * Immutable wrapper; the ad is typed Object, so readers cast it.
 */
package ads.scar.model;

/**
 * A SCAR ad that finished loading and waits to be shown; ad is the loaded ad object.
 */
public final class LoadedScarAd {
    public final Object ad;

    public LoadedScarAd(Object ad) {
        this.ad = ad;
    }
}
