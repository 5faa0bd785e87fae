/*
 * Receives the outcome of an app-open load started by AppOpenAdHolder. On success it publishes the
 * ad statically and records the mediation adapter class as the network name. It then marks the
 * controller, reached through the owner's AdState, as loaded with a timestamp and fires the
 * success listener once. On failure it resets that controller and fires the error callback once.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

// ====================== App Open Ad ======================
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdHolder owner;

    public AppOpenLoadCallback(AppOpenAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        // Keep the loaded ad in the shared static field
        AppOpenAdHolder.appOpenAd = appOpenAd;

        String networkName = appOpenAd.getResponseInfo()
                .getMediationAdapterClassName();
        owner.networkName = networkName;

        AdState state = (AdState) owner.callbacks;
        // Updates go to the AdState's controller, cast to AdController, rather than directly to
        // owner.
        AdController ctrl = (AdController) state.controller;
        ctrl.state = 3;
        ctrl.loadedTime = System.currentTimeMillis();
        AdCallback successListener = (AdCallback) ctrl.successListener;
        if (successListener != null) {
            successListener.onLoaded(networkName);
            // The listener is cleared after firing so that a later load does not reuse a stale
            // one.
            ctrl.successListener = null;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdState state = (AdState) owner.callbacks;
        AdController ctrl = (AdController) state.controller;
        ctrl.state = 1;
        // reset calls destroy2, which also nulls the shared static app-open ad, so a failed load
        // discards any ad loaded earlier.
        ctrl.reset();
        AdCallback onErrorCallback = (AdCallback) ctrl.onErrorCallback;
        if (onErrorCallback != null) {
            onErrorCallback.invoke();
            ctrl.onErrorCallback = null;
        }
    }
}
