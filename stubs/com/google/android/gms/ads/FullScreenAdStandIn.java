// Stand-in for what the Google Mobile Ads SDK's full-screen ads (app-open, interstitial, rewarded, rewarded interstitial) have in common: a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A full-screen ad. A load succeeds at once on the main looper; a show reports shown, an
 * impression, a paid event of 0.001 USD, the reward where the caller waits for one, then dismissed.
 */
public abstract class FullScreenAdStandIn {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAdStandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("", new AdapterResponseInfo("", "", ""));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Shows the ad; rewardListener, when not null, gets the reward before the dismissal. */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        // All events fire back to back in one posted task, with no user action; the SDK dismisses
        // only when the user closes the ad and fails a second show of the same ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            OnPaidEventListener paidListener = onPaidEventListener;
            if (paidListener != null) {
                // 1000 micros, precision 0 (unknown)
                paidListener.onPaidEvent(new AdValue(0, "USD", 1000));
            }
            if (rewardListener != null) {
                // One unit, the reward a stand-in ad grants.
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "";
                    }
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
