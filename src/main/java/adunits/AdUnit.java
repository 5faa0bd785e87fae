/*
 * An immutable pair: the ad as an untyped reference, plus the name of the network that served it.
 */
package adunits;

/**
 * A loaded ad waiting to be shown: the ad itself and the network that served it.
 */
public class AdUnit {
    public final Object ad;
    public final String network;

    public AdUnit(Object ad, String network) {
        this.ad = ad;
        this.network = network;
    }
}
