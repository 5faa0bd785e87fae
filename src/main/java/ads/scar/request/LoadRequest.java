/*
 * Holds three untyped references, set once in the constructor, so whoever reads them must know
 * their real types.
 */
package ads.scar.request;

/**
 * One running SCAR load: the loader factory that started it, the ad being loaded and the ad's
 * info.
 */
public final class LoadRequest {
    public final Object factory;
    public final Object ad;
    public final Object info;

    public LoadRequest(Object factory, Object ad, Object info) {
        this.factory = factory;
        this.ad = ad;
        this.info = info;
    }
}
