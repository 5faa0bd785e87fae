// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdLoader (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.LocalMaxAd;

/** Loads MAX native ads: each loadAd delivers one ad without assets, on the main looper. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || nativeAdListener == null) {
                return;
            }
            // No view is rendered at load; the caller renders into its own view.
            nativeAdListener.onNativeAdLoaded(null, new LocalMaxAd(adUnitId));
        });
    }

    /** The stand-in ad has no assets, so the view keeps what its layout shows. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        // Only checks for nulls and fills no views, while the SDK's render binds the ad's assets
        // into the view.
        return view != null && ad != null;
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        nativeAdListener = null;
        revenueListener = null;
    }
}
