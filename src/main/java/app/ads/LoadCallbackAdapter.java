/*
 * An interstitial load callback shared by three SCAR owner types; kind picks the owner's class.
 * Every callback first finds that owner's ScarInterstitialAdHandler. A failure passes on the error
 * code and text. A load tells the handler first, then attaches the owner's full-screen callback,
 * stores the ad in the owner's ScarAdState and finally tells the load listener.
 */
package app.ads;

import adlisteners.AdLoadListener;

import ads.scar.gma.InterstitialCallbackForwarder;
import ads.scar.query.AdEventForwarderOne;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * Interstitial load callback of a SCAR controller. kind picks the target's type: 0
 * ScarInterstitialAdController, 1 InterstitialCallbackForwarder, any other value
 * AdEventForwarderOne.
 */
public final class LoadCallbackAdapter extends InterstitialAdLoadCallback {
    public final int kind;
    public final Object target;

    public LoadCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private ScarInterstitialAdHandler handler() {
        // Kinds 0 and 1 are matched exactly. Any other kind is taken as AdEventForwarderOne, so a
        // target of another type throws ClassCastException here.
        switch (kind) {
            case 0:
                return ((ScarInterstitialAdController) target).handler;
            case 1:
                return ((InterstitialCallbackForwarder) target).handler;
            default:
                return ((AdEventForwarderOne) target).handler;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The numeric code is passed on its own, with the error's text form beside it.
        handler().onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // As for rewarded ads: the handler hears of the load before the ad is stored and its
        // full-screen callback attached.
        handler().onAdLoaded();
        ScarAdState adState;
        FullScreenCallbackAdapter fullScreenCallback;
        AdLoadListener listener;
        // Repeats the split in handler() to read three fields from the same cast target.
        switch (kind) {
            case 0: {
                ScarInterstitialAdController controller = (ScarInterstitialAdController) target;
                adState = controller.adState;
                fullScreenCallback = controller.showCallback;
                listener = controller.listener;
                break;
            }
            case 1: {
                InterstitialCallbackForwarder forwarder = (InterstitialCallbackForwarder) target;
                adState = forwarder.adState;
                fullScreenCallback = forwarder.fullScreenCallback;
                listener = forwarder.listener;
                break;
            }
            default: {
                AdEventForwarderOne forwarder = (AdEventForwarderOne) target;
                adState = forwarder.adState;
                fullScreenCallback = forwarder.fullScreenCallback;
                listener = forwarder.listener;
                break;
            }
        }
        // The full-screen callback is attached before the ad is stored, so any code that finds
        // adState.ad set gets the show events routed.
        interstitialAd.setFullScreenContentCallback(fullScreenCallback);
        adState.ad = interstitialAd;
        // The listener may be null; then only the handler learns of the load.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
