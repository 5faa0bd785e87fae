/*
 * Holds an ad in an untyped field so listeners made later can reach it.
 */
package binding;

/**
 * Points a native ad manager's listeners back at the ad whose state they update.
 */
public final class AdBinding {
    /** The ad; a NativeAdBase. */
    public final Object ad;

    public AdBinding(Object ad) {
        this.ad = ad;
    }
}
