// Stand-in for what the AppLovin MAX SDK's full-screen ads (app-open, interstitial, rewarded) have in common: a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * A MAX full-screen ad. loadAd succeeds at once on the main looper; a show reports displayed,
 * the ad's revenue to the revenue listener, then hidden.
 */
public abstract class MaxFullscreenAd {
    private final String adUnitId;
    protected MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdRequestListener requestListener;
    private MaxAdReviewListener adReviewListener;
    private MaxAd loadedAd;
    private boolean destroyed;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setAdReviewListener(MaxAdReviewListener adReviewListener) {
        this.adReviewListener = adReviewListener;
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void loadAd() {
        // Never calls the request listener or onAdLoadFailed, while the SDK calls
        // onAdRequestStarted and reports failed requests through onAdLoadFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loadedAd = new LocalMaxAd(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    /** Shows the loaded ad, if any. */
    protected void show() {
        MaxAd ad = loadedAd;
        if (ad == null || destroyed) {
            return;
        }
        // A shown ad is used up; the next show needs a new load.
        loadedAd = null;
        // Displayed, revenue and hidden run in one posted task, so the ad closes at once; in the
        // SDK, onAdHidden waits for the user to dismiss it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            onDisplayed(ad);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    /** Between displayed and hidden: what a kind of ad reports while it is on screen. */
    protected void onDisplayed(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
