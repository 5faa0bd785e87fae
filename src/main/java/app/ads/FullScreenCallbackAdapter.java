/*
 * Forwards the five full-screen ad events (shown, impression, click, dismissal and failure to
 * show) to a target whose type is chosen by the kind fixed at construction, with twelve target
 * types for kinds 0 to 11. Each event method switches on kind and casts target. It then does one
 * of three things: calls super and then a handler method, updates state reached through the
 * target, or reports to a mediation callback. Click callbacks of kinds 2 to 4 and the show
 * callback of kind 4 are invoked and then set to null, so each fires at most once until it is
 * reassigned. Kind 4 works on an owner reached through the target's dispatcher, and the rewarded
 * load adapter sets that same owner's state and callbacks.
 */
package app.ads;

import app.dispatch.ActionDispatcher;

import ads.AdController;
import ads.AdRevenueCallback;
import ads.AdState;
import ads.AppOpenAdHolder;
import ads.InterstitialAdHolder;
import ads.RewardedAdState;

import ads2.InterstitialAdWrapper;
import ads2.MediationRewardedAdWrapper;

import ads.scar.gma.InterstitialCallbackForwarder;
import ads.scar.gma.RewardedCallbackForwarder;

import ads.scar.query.AdEventForwarderOne;
import ads.scar.query.AdEventForwarderTwo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.reklamup.ads.admob.AdmobCustomEventInterstitial;

public final class FullScreenCallbackAdapter extends FullScreenContentCallback {

    // Selects the type of the target and how its events are forwarded.
    public final int kind;
    /**
     * Cast in the events to the type its kind selects; a target of another type fails with
     * ClassCastException when an event casts it, not at construction.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; kind values outside 0 to 11 are accepted and end in
     * each method's default path.
     */
    public FullScreenCallbackAdapter(Object target, int kind) { super(); this.kind = kind; this.target = target; }

    private void noOp() {}

    private void doNothing() {}

    private void ignore() {}

    @Override
    public void onAdClicked() {
        // Only kinds 0, 1, 5, 6 and unlisted values call super here; kinds 10 and 11 have no case
        // and reach only the default super call, so their handlers hear of no clicks.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 5 and 6 call super first and then the handler, the same order they
                // use for every event.
                super.onAdClicked();
                ((ScarInterstitialAdController)this.target).handler.onAdClicked();
                return;
            case 1:
                super.onAdClicked();
                ((ScarRewardedAdController)this.target).handler.onAdClicked();
                return;
            case 2: {
                final InterstitialAdHolder holder = (InterstitialAdHolder)this.target;
                final AdState state = (AdState)holder.callbacks;
                final String adapterName = holder.networkName;
                // The listener is read from and cleared on the controller behind holder.callbacks,
                // so later clicks do nothing until it is set again; for example, two clicks with
                // one listener set invoke it once with networkName.
                final AdController current = (AdController)state.controller;
                final AdRevenueCallback callback = (AdRevenueCallback)current.clickListener;
                if (callback != null) {
                    callback.invoke(adapterName);
                    current.clickListener = null;
                }
                return;
            }
            case 3: {
                // Same steps as kind 2, with the holder typed as AppOpenAdHolder.
                final AppOpenAdHolder holder = (AppOpenAdHolder)this.target;
                final AdState state = (AdState)holder.callbacks;
                final String adapterName = holder.networkName;
                final AdController current = (AdController)state.controller;
                final AdRevenueCallback callback = (AdRevenueCallback)current.clickListener;
                if (callback != null) {
                    callback.invoke(adapterName);
                    current.clickListener = null;
                }
                return;
            }
            case 4: {
                final RewardedAdState rewardedState = (RewardedAdState)this.target;
                final ActionDispatcher dispatcher = rewardedState.dispatcher;
                final String adapterName = rewardedState.networkName;
                // The one-shot click callback lives on the dispatcher's owner, while the name
                // passed to it comes from the target, which the rewarded load adapter fills from
                // the mediation adapter class name.
                final RewardedAdState owner = (RewardedAdState)dispatcher.owner;
                final AdRevenueCallback callback = owner.clickCallback;
                if (callback != null) {
                    callback.invoke(adapterName);
                    owner.clickCallback = null;
                }
                return;
            }
            case 5:
                super.onAdClicked();
                ((InterstitialCallbackForwarder)this.target).handler.onAdClicked();
                return;
            case 6:
                super.onAdClicked();
                ((RewardedCallbackForwarder)this.target).handler.onAdClicked();
                return;
            case 7:
                ((InterstitialAdWrapper)this.target).adCallback.reportAdClicked();
                return;
            case 8:
                ((MediationRewardedAdWrapper)this.target).adCallback.reportAdClicked();
                return;
            case 9: {
                final AdmobCustomEventInterstitial interstitial = (AdmobCustomEventInterstitial)this.target;
                // getClass throws NullPointerException on a null target before the static call,
                // the only use of the instance in this click path.
                interstitial.getClass();
                AdmobCustomEventInterstitial.a("Ad was clicked.");
                return;
            }
            default:
                super.onAdClicked();
        }
    }

    /**
     * On dismissal, kinds 7 and 8 clear their ad reference, kind 9 clears b, and kinds 2 to 4 hand
     * off to their state or dispatcher.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {

        // Kind 11 and every unlisted value reach the default, which casts target to
        // AdEventForwarderTwo.
        switch(this.kind) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                ((ScarInterstitialAdController)this.target).handler.onAdClosed();
                return;
            }
            case 1: {
                super.onAdDismissedFullScreenContent();
                ((ScarRewardedAdController)this.target).handler.onAdClosed();
                return;
            }
            case 2: {
                final InterstitialAdHolder holder = (InterstitialAdHolder) this.target;
                // holder.callbacks is cast to AdState, so holders of kinds 2 and 3 must carry an
                // AdState there.
                AdState state = (AdState) holder.callbacks;
                final String adapterName = holder.networkName;
                // Kinds 2 and 3 end in onDismissed both here and on failure to show, passing only
                // the adapter name.
                state.onDismissed(adapterName);
                return;
            }
            case 3: {
                final AppOpenAdHolder holder = (AppOpenAdHolder) this.target;
                AdState state = (AdState) holder.callbacks;
                final String adapterName = holder.networkName;
                state.onDismissed(adapterName);
                return;
            }
            case 4: {
                final RewardedAdState rewardedState = (RewardedAdState) this.target;
                ActionDispatcher dispatcher = rewardedState.dispatcher;
                // Kind 4 resumes the dispatcher's flow on dismissal and on failure to show,
                // without touching the owner's state.
                dispatcher.resumeFlow();
                return;
            }
            case 5: {
                super.onAdDismissedFullScreenContent();
                ((InterstitialCallbackForwarder)this.target).handler.onAdClosed();
                return;
            }
            case 6: {
                super.onAdDismissedFullScreenContent();
                ((RewardedCallbackForwarder)this.target).handler.onAdClosed();
                return;
            }
            case 7: {
                final InterstitialAdWrapper wrapper = (InterstitialAdWrapper) this.target;
                // The ad reference is cleared before onAdClosed, so code run by that callback
                // already finds no ad on the wrapper.
                wrapper.interstitialAd = null;
                wrapper.adCallback.onAdClosed();
                return;
            }
            case 8: {
                final MediationRewardedAdWrapper wrapper = (MediationRewardedAdWrapper)this.target;
                // Kind 8 likewise clears rewardedAd before reporting the close.
                wrapper.rewardedAd = null;
                wrapper.adCallback.onAdClosed();
                return;
            }
            case 9: {
                final AdmobCustomEventInterstitial interstitial = (AdmobCustomEventInterstitial)this.target;
                interstitial.getClass();
                AdmobCustomEventInterstitial.a("Ad dismissed fullscreen content.");
                // The close is reported only when c is set; b is cleared whether or not it was.
                final MediationAdCallback callback = interstitial.c;
                if (callback != null) {
                    callback.onAdClosed();
                }
                interstitial.b = null;
                return;
            }
            case 10: {
                super.onAdDismissedFullScreenContent();
                ((AdEventForwarderOne)this.target).handler.onAdClosed();
                return;
            }
            default:
                super.onAdDismissedFullScreenContent();
                ((AdEventForwarderTwo)this.target).handler.onAdClosed();
        }
    }

    /**
     * Failure to show follows the same steps as dismissal for kinds 2, 3, 4, 8 and 9, but passes
     * the error to the handlers and mediation callbacks that accept one.
     */
    @Override public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Kinds 2, 3, 4, 7, 8 and 9 never call super for this event.
        switch(this.kind) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((ScarInterstitialAdController)this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            case 1: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((ScarRewardedAdController)this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            case 2: {
                final InterstitialAdHolder holder = (InterstitialAdHolder)this.target;
                AdState state = (AdState) holder.callbacks;
                final String adapterName = holder.networkName;
                // The AdError is not passed on: failure to show reaches the same onDismissed as a
                // normal dismissal.
                state.onDismissed(adapterName);
                return;
            }
            case 3: {
                final AppOpenAdHolder holder = (AppOpenAdHolder)this.target;
                AdState state = (AdState) holder.callbacks;
                final String adapterName = holder.networkName;
                state.onDismissed(adapterName);
                return;
            }
            case 4: {
                final RewardedAdState rewardedState = (RewardedAdState)this.target;
                final ActionDispatcher dispatcher = rewardedState.dispatcher;
                dispatcher.resumeFlow();
                return;
            }
            case 5: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialCallbackForwarder)this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            case 6: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedCallbackForwarder)this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            case 7: {
                ((InterstitialAdWrapper)this.target).adCallback.onAdFailedToShow(adError);
                return;
            }
            case 8: {
                final MediationRewardedAdWrapper wrapper = (MediationRewardedAdWrapper)this.target;
                // As on dismissal, kind 8 drops its rewarded ad before reporting the failure.
                wrapper.rewardedAd = null;
                wrapper.adCallback.onAdFailedToShow(adError);
                return;
            }
            case 9: {
                final AdmobCustomEventInterstitial interstitial = (AdmobCustomEventInterstitial)this.target;
                interstitial.getClass();
                AdmobCustomEventInterstitial.a("Ad failed to show fullscreen content.");
                final MediationInterstitialAdCallback callback = interstitial.c;
                if (callback != null) {
                    // The failure is reported only when c is set; b is cleared either way, as on
                    // dismissal.
                    callback.onAdFailedToShow(adError);
                }
                interstitial.b = null;
                return;
            }
            case 10: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdEventForwarderOne)this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            case 11: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdEventForwarderTwo) this.target).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
        }
        // Reached only for kind values outside 0 to 11, because every listed case returns first.
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override public void onAdImpression() {
        // Kinds 2, 3 and 4 ignore impressions and do not even call super; kinds 7 and 8 fall to
        // the default super call, since their impression is reported on show.
        switch(this.kind) {
            case 0: {
                super.onAdImpression();
                ((ScarInterstitialAdController)this.target).handler.onAdImpression();
                return;
            }
            case 1: {
                super.onAdImpression();
                ((ScarRewardedAdController)this.target).handler.onAdImpression();
                return;
            }
            case 2:
            case 3:
            case 4: {
                break;
            }
            case 5: {
                super.onAdImpression();
                ((InterstitialCallbackForwarder)this.target).handler.onAdImpression();
                break;
            }
            case 6: {
                super.onAdImpression();
                ((RewardedCallbackForwarder)this.target).handler.onAdImpression();
                return;
            }
            case 9: {
                final AdmobCustomEventInterstitial interstitial = (AdmobCustomEventInterstitial)this.target;
                interstitial.getClass();
                AdmobCustomEventInterstitial.a("Ad recorded an impression.");
                final MediationAdCallback callback = interstitial.c;
                if (callback != null) {
                    // Kind 9 reports the impression from this event, unlike kinds 7 and 8.
                    callback.reportAdImpression();
                }
                return;
            }
            case 10: {
                super.onAdImpression();
                ((AdEventForwarderOne)this.target).handler.onAdImpression();
                return;
            }
            case 11: {
                super.onAdImpression();
                ((AdEventForwarderTwo)this.target).handler.onAdImpression();
                return;
            }
            default: {
                super.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {

        switch(this.kind) {
            case 0: {
                super.onAdShowedFullScreenContent();
                ((ScarInterstitialAdController)this.target).handler.onAdOpened();
                return;
            }
            case 1: {
                super.onAdShowedFullScreenContent();
                ((ScarRewardedAdController)this.target).handler.onAdOpened();
                return;
            }
            case 2: {
                final InterstitialAdHolder holder = (InterstitialAdHolder) this.target;
                AdState state = (AdState) holder.callbacks;
                final String adapterName = holder.networkName;
                // Kinds 2 and 3 pass only the adapter name to onShown.
                state.onShown(adapterName);
                return;
            }
            case 3: {
                final AppOpenAdHolder holder = (AppOpenAdHolder) this.target;
                AdState state = (AdState) holder.callbacks;
                final String adapterName = holder.networkName;
                state.onShown(adapterName);
                return;
            }
            case 4: {
                final RewardedAdState rewardedState = (RewardedAdState) this.target;
                ActionDispatcher dispatcher = rewardedState.dispatcher;
                final String adapterName = rewardedState.networkName;
                RewardedAdState owner = (RewardedAdState) dispatcher.owner;
                // State codes on the owner: this event writes 4, and the rewarded load adapter
                // writes 3 on load and 1 on load failure.
                owner.state = 4;
                final AdRevenueCallback callback = owner.showCallback;
                // Like the click callback, the show callback is one-shot: it is invoked with the
                // adapter name and then cleared.
                if (callback != null) {
                    callback.invoke(adapterName);
                    owner.showCallback = null;
                }
                return;
            }
            case 5: {
                super.onAdShowedFullScreenContent();
                ((InterstitialCallbackForwarder)this.target).handler.onAdOpened();
                return;
            }
            case 6: {
                super.onAdShowedFullScreenContent();
                ((RewardedCallbackForwarder)this.target).handler.onAdOpened();
                return;
            }
            case 7: {
                final InterstitialAdWrapper wrapper = (InterstitialAdWrapper) this.target;
                wrapper.adCallback.onAdOpened();
                // The impression is reported here, right after opened, because onAdImpression
                // sends kind 7 only to super.
                wrapper.adCallback.reportAdImpression();
                return;
            }
            case 8: {
                final MediationRewardedAdWrapper wrapper = (MediationRewardedAdWrapper)this.target;
                wrapper.adCallback.onAdOpened();
                wrapper.adCallback.reportAdImpression();
                // Kind 8 reports opened, impression and video start in that order, all at once
                // when the ad shows.
                wrapper.adCallback.onVideoStart();
                return;
            }
            case 9: {
                final AdmobCustomEventInterstitial interstitial = (AdmobCustomEventInterstitial)this.target;
                interstitial.getClass();
                AdmobCustomEventInterstitial.a("Ad showed fullscreen content.");
                final MediationAdCallback callback = interstitial.c;
                if (callback != null) {
                    callback.onAdOpened();
                }
                return;
            }
            case 10: {
                super.onAdShowedFullScreenContent();
                ((AdEventForwarderOne)this.target).handler.onAdOpened();
                return;
            }
            // Kind 11 and unlisted values cast target to AdEventForwarderTwo and report opened.
            default:
                super.onAdShowedFullScreenContent();
                ((AdEventForwarderTwo)this.target).handler.onAdOpened();
        }
    }
}
