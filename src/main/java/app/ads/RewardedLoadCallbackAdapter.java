/*
 * Receives the result of a rewarded ad load and routes it by kind, as the class comment lists. For
 * kinds 0, 2 and the default, a loaded ad is reported to the handler, given the target's
 * full-screen callback and stored in adState. Only after that is an optional listener told, so the
 * ad has its events routed when the listener runs. Kind 1 instead records the ad and its mediation
 * adapter name on the target, then gives the owner reached through its dispatcher a state code,
 * the load time and a one-shot callback. Failures pass the error code and string to the handler,
 * or for kind 1 reset the owner.
 */
package app.ads;

import app.dispatch.ActionDispatcher;

import ads.AdRevenueCallback;
import ads.RewardedAdState;

import ads.scar.gma.RewardedCallbackForwarder;

import ads.scar.query.AdEventForwarderTwo;

import adlisteners.AdLoadListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback that routes by kind. 0 casts target to ScarRewardedAdController, 1 to
 * RewardedAdState, 2 to RewardedCallbackForwarder, and any other value to AdEventForwarderTwo.
 */
public final class RewardedLoadCallbackAdapter extends RewardedAdLoadCallback {

    // Selects the type of the target and how load results are forwarded.
    public final int kind;
    /**
     * Cast on each result to the type the kind selects; a mismatch fails with ClassCastException
     * only when a load finishes.
     */
    public final Object target;

    /**
     * Nothing is validated here; any kind other than 0, 1 or 2 takes the default path.
     */
    public RewardedLoadCallbackAdapter(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {

        switch (this.kind) {
            case 0: {
                super.onAdFailedToLoad(loadAdError);
                ((ScarRewardedAdController)this.target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            }
            case 1: {
                final RewardedAdState rewardedState = (RewardedAdState) this.target;
                final ActionDispatcher dispatcher = rewardedState.dispatcher;
                final RewardedAdState owner = (RewardedAdState)dispatcher.owner;
                // State is set to 1 and reset() runs before the listener; the one-shot
                // loadListener is then invoked without arguments and cleared, so a second failure
                // with no new listener only resets.
                owner.state = 1;
                owner.reset();
                final AdRevenueCallback loadListener = owner.loadListener;
                if (loadListener != null) {
                    loadListener.invoke();
                    owner.loadListener = null;
                }
                return;
            }
            case 2: {
                super.onAdFailedToLoad(loadAdError);
                ((RewardedCallbackForwarder)this.target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            }
            default:
                super.onAdFailedToLoad(loadAdError);
                ((AdEventForwarderTwo)this.target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }
    }

    @Override
    public final void onAdLoaded(final RewardedAd o) {

        switch(this.kind) {
            case 0: {
                final RewardedAd rewardedAd = (RewardedAd)o;
                super.onAdLoaded(rewardedAd);
                final ScarRewardedAdController scarRewardedAdController = (ScarRewardedAdController)this.target;
                scarRewardedAdController.handler.onAdLoaded();
                // The full-screen callback is attached and the ad stored before the listener hears
                // of the load, so a listener that reacts at once already sees the ad in adState
                // with its callback set.
                rewardedAd.setFullScreenContentCallback(scarRewardedAdController.fullScreenCallback);
                scarRewardedAdController.adState.ad = rewardedAd;
                final AdLoadListener loadListener = scarRewardedAdController.listener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                return;
            }
            case 1: {
                final RewardedAd rewardedAd2 = (RewardedAd)o;
                final RewardedAdState rewardedState = (RewardedAdState)this.target;
                rewardedState.ad = rewardedAd2;
                // The name comes from the response's mediation adapter class name and is kept on
                // the target, where the kind 4 full-screen adapter later passes it to click and
                // show callbacks.
                final String adapterName = rewardedAd2.getResponseInfo().getMediationAdapterClassName();
                rewardedState.networkName = adapterName;
                final RewardedAdState owner = (RewardedAdState)rewardedState.dispatcher.owner;
                owner.state = 3;
                // loadedTime holds wall-clock milliseconds since the epoch, taken from
                // System.currentTimeMillis when the state turns 3.
                owner.loadedTime = System.currentTimeMillis();
                final AdRevenueCallback loadedCallback = owner.loadedCallback;
                // The loaded callback gets the adapter name and is cleared after one call.
                if (loadedCallback != null) {
                    loadedCallback.invoke(adapterName);
                    owner.loadedCallback = null;
                }
                break;
            }
            case 2: {
                final RewardedAd rewardedAd3 = (RewardedAd)o;
                super.onAdLoaded(rewardedAd3);
                final RewardedCallbackForwarder rewardedCallbackForwarder = (RewardedCallbackForwarder)this.target;
                rewardedCallbackForwarder.handler.onAdLoaded();
                rewardedAd3.setFullScreenContentCallback(rewardedCallbackForwarder.fullScreenCallback);
                rewardedCallbackForwarder.adState.ad = rewardedAd3;
                final AdLoadListener listener = rewardedCallbackForwarder.listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            }
            default:{
                final RewardedAd rewardedAd2 = (RewardedAd)o;
                super.onAdLoaded(rewardedAd2);
                final AdEventForwarderTwo forwarder = (AdEventForwarderTwo)this.target;
                forwarder.handler.onAdLoaded();
                rewardedAd2.setFullScreenContentCallback(forwarder.fullScreenCallback);
                forwarder.adState.ad = rewardedAd2;
                final AdLoadListener listener2 = forwarder.listener;
                if (listener2 != null) {
                    listener2.onAdLoaded();
                }
            }
        }
    }
}
