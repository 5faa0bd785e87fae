// Stand-in for com.applovin.mediation.ads.MaxAppOpenAd (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * A MAX full-screen ad. loadAd succeeds at once on the main looper; showAd reports displayed,
 * then hidden. No revenue is ever reported.
 */
public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdRequestListener requestListener;
    private MaxAdReviewListener adReviewListener;
    private MaxAd loadedAd;
    private boolean destroyed;

    public MaxAppOpenAd(String adUnitId, Context context) {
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loadedAd = new LocalAd(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null || destroyed) {
            return;
        }
        // A shown ad is used up; the next show needs a new load.
        loadedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }

    /** The ad a stand-in load delivers: no network and no revenue. */
    private static final class LocalAd implements MaxAd {
        private final String adUnitId;

        LocalAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            return "";
        }

        @Override
        public String getNetworkPlacement() {
            return "";
        }

        @Override
        public double getRevenue() {
            return 0;
        }

        @Override
        public String getRevenuePrecision() {
            return "";
        }
    }
}
