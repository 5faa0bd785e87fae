/*
 * Holds the mediation callback of a native ad; the network's click and impression events are
 * passed on through its two report methods.
 */
package mediation;

/**
 * Adapts a network's native ad for mediation; adCallback reports the ad's clicks and impressions
 * to the mediation layer (null until the ad is loaded).
 */
public final class NativeAdAdapter {

    /**
     * The mediation side of a loaded native ad.
     */
    public interface AdCallback {
        void reportAdClicked();

        void reportAdImpression();
    }

    public AdCallback adCallback;
}
