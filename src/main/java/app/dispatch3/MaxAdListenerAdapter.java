/*
 * Routes MAX interstitial callbacks to the holder's AdState and its AdController. Load results
 * change the controller's state and fire its one-shot listeners. Display, hide and failed-display
 * events pass the network name stored at load time to AdState. Every callback reaches the
 * controller through owner.callbacks, so that field must hold an AdState before any event arrives.
 */
package app.dispatch3;

import ads.AdCallback;
import ads.AdController;
import ads.AdState;
import ads.InterstitialAdHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Listener of the MAX interstitial of an InterstitialAdHolder (kind 2, the only kind). A load
 * stores the network name and runs the one-shot success listener; a failed load resets the
 * controller and runs the error hook once; show events go to the holder's AdState.
 */
public final class MaxAdListenerAdapter implements MaxAdListener {
    public final InterstitialAdHolder owner;
    public final int kind;

    public MaxAdListenerAdapter(InterstitialAdHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * The cast happens on every call, so a holder whose callbacks is not an AdState fails with
     * ClassCastException at the first event.
     */
    private AdState state() {
        return (AdState) owner.callbacks;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        String networkName = ad.getNetworkName();
        // Show, hide and click events read this stored name, so it must be set before they fire.
        owner.networkName = networkName;
        AdController ctrl = (AdController) state().controller;
        ctrl.state = 3;
        ctrl.loadedTime = System.currentTimeMillis();
        AdCallback successListener = (AdCallback) ctrl.successListener;
        if (successListener != null) {
            // The listener is cleared before the call, so it runs once even if another load ends
            // later.
            ctrl.successListener = null;
            successListener.onLoaded(networkName);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdController ctrl = (AdController) state().controller;
        ctrl.state = 1;
        ctrl.reset();
        ads.Action onError = ctrl.onErrorCallback;
        if (onError != null) {
            // Cleared before invoking, so one failure is reported once.
            ctrl.onErrorCallback = null;
            onError.invoke();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        state().onShown(owner.networkName);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        state().onDismissed(owner.networkName);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A show that fails ends like a hidden ad, so AdState gets the same dismissal either way.
        state().onDismissed(owner.networkName);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdController ctrl = (AdController) state().controller;
        AdCallback onClicked = (AdCallback) ctrl.clickListener;
        if (onClicked != null) {
            ctrl.clickListener = null;
            onClicked.onResult(owner.networkName);
        }
    }
}
