package ads;

/**
 * Callback kept in an ad controller's listener fields. Each field uses one of these methods: a
 * load reports the network name (onLoaded, onResult), a paid event its revenue (onRevenue), a
 * native ad its placement, network and source when shown or clicked. Every method does nothing
 * unless overridden.
 */
public interface AdCallback extends AdRevenueCallback {
    /** The ad loaded from the given network. */
    default void onLoaded(String networkName) {
    }

    /** The event happened on the given network. */
    default void onResult(String networkName) {
    }

    /** One paid event: revenue, currency, precision, network, unit id, adapter and placement. */
    default void onRevenue(float revenue, String currency, String precision, String networkName,
            String adUnitId, String adapterName, String placement) {
    }

    /** The native ad was shown. */
    default void onShown(String placement, String networkName, String source) {
    }

    /** The native ad was clicked. */
    default void onClicked(String placement, String networkName, String source) {
    }
}
