/*
 * An AdMob interstitial load callback that writes the outcome into the holder and into the
 * AdController reached through owner.callbacks. On success it stores the ad and the adapter name,
 * sets state 3 and records the load time. On failure it sets state 1 and resets the controller.
 * Both paths clear their one-shot callback before calling it.
 */
package app.ads;

import ads.AdCallback;
import ads.AdController;
import ads.AdState;
import ads.InterstitialAdHolder;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the AdMob interstitial of an InterstitialAdHolder (kind 1, the only kind).
 * Like the app-open load callback: on success the ad is stored and the one-shot success listener
 * hears the adapter name; on failure the controller is reset and the error hook runs once.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdHolder owner;
    public final int kind;

    public InterstitialLoadCallback(InterstitialAdHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.ad = interstitialAd;
        // The response info is read right after the load. The adapter class name may be null and
        // is stored unchanged.
        String networkName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        owner.networkName = networkName;
        // owner.callbacks must be an AdState whose controller is an AdController, or this line
        // throws ClassCastException.
        AdController ctrl = (AdController) ((AdState) owner.callbacks).controller;
        ctrl.state = 3;
        // loadedTime holds the wall-clock milliseconds of this load.
        ctrl.loadedTime = System.currentTimeMillis();
        AdCallback successListener = (AdCallback) ctrl.successListener;
        if (successListener != null) {
            // Cleared before the call, so the listener fires once per assignment, and a listener
            // set during the call is kept.
            ctrl.successListener = null;
            successListener.onLoaded(networkName);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdController ctrl = (AdController) ((AdState) owner.callbacks).controller;
        ctrl.state = 1;
        // state is set to 1 before reset() runs.
        ctrl.reset();
        ads.Action onError = ctrl.onErrorCallback;
        if (onError != null) {
            // The same one-shot pattern: the error hook is removed first, then run.
            ctrl.onErrorCallback = null;
            onError.invoke();
        }
    }
}
