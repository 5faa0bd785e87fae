package ads;

import android.app.Activity;

/**
 * Callback of a native or rewarded ad event; every method does nothing unless overridden.
 */
public interface AdEventCallback extends AdCallback {
    /** The event happened on the given network. */
    default void report(String networkName) {
    }

    /** The event happened for the ad with this tag and unit id, shown in the activity. */
    default void onEvent(Activity activity, String tag, String adUnitId) {
    }
}
