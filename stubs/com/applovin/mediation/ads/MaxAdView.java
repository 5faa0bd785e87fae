// Stand-in for com.applovin.mediation.ads.MaxAdView (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

/** A MAX banner: an empty view that reports loaded and displayed for each loadAd. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        // Always succeeds with a LocalMaxAd, never calls onAdLoadFailed or the revenue listener;
        // the SDK requests over the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            MaxAd ad = new LocalMaxAd(adUnitId);
            listener.onAdLoaded(ad);
            listener.onAdDisplayed(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
