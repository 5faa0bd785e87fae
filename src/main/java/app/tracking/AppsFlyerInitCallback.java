/*
 * Keeps an ad object and a kind number together so later callbacks can reach that ad.
 */
package app.tracking;

/**
 * Points an ad's callbacks back at the ad they belong to (for a banner, the BannerAdBase).
 */
public final class AppsFlyerInitCallback {
    public final Object target;
    public final int kind;

    public AppsFlyerInitCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
