/*
 * Receives the result of an interstitial load and finishes the mediation handshake on an
 * InterstitialAdWrapper. A failure is reported through the wrapper's load callback. A success
 * stores the ad, attaches the full-screen callback and saves the callback that onSuccess returns.
 */
package ads2;

import android.util.Log;

import app.ads.FullScreenCallbackAdapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    /**
     * The object reported to onSuccess as the loaded ad, while mediationAd is the wrapper whose
     * fields get updated.
     */
    public final InterstitialAdWrapper callbackHolder;
    public final FullScreenCallbackAdapter fullScreenCallback;
    public final InterstitialAdWrapper mediationAd;

    public InterstitialLoadCallback(InterstitialAdWrapper wrapper, FullScreenCallbackAdapter adapter, InterstitialAdWrapper wrapper2) {
        this.mediationAd = wrapper;
        this.fullScreenCallback = adapter;
        this.callbackHolder = wrapper2;
    }

    /**
     * The SDK message is only logged, and a fixed message is reported, so the LoadAdError is not
     * passed on.
     */
    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("===", "Inter Failed" + loadAdError.getMessage());
        this.mediationAd.loadCallback.onFailure("No fill.");
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        Log.e("===", "Inter Loaded");
        // The ad is stored and its full-screen callback attached before onSuccess, so the wrapper
        // can already show the ad when success is reported.
        InterstitialAdWrapper interstitialAdWrapper = this.mediationAd;
        interstitialAdWrapper.interstitialAd = adManagerInterstitialAd;
        adManagerInterstitialAd.setFullScreenContentCallback(this.fullScreenCallback);
        interstitialAdWrapper.adCallback = (MediationInterstitialAdCallback) interstitialAdWrapper.loadCallback.onSuccess(this.callbackHolder);
    }
}
