// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * A MAX full-screen ad. loadAd succeeds at once on the main looper; showAd reports displayed,
 * the reward, then hidden. No revenue is ever reported.
 */
public class MaxRewardedAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdRequestListener requestListener;
    private MaxAdReviewListener adReviewListener;
    private MaxAd loadedAd;
    private boolean destroyed;

    public MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    /** A rewarded ad for the unit. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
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

    public void showAd(Activity activity) {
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
            if (listener instanceof MaxRewardedAdListener) {
                // One unit, the reward a stand-in ad grants.
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                    @Override
                    public String getLabel() {
                        return "";
                    }

                    @Override
                    public int getAmount() {
                        return 1;
                    }
                });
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
