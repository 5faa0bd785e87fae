// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A full-screen ad. A load succeeds at once on the main looper; a show reports shown, an
 * impression and the reward, then dismissed.
 */
public abstract class RewardedAd extends com.google.android.gms.ads.FullScreenAdStandIn {
    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        RewardedAd ad = new RewardedAd(adUnitId) {
        };
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // The activity is ignored here, while the SDK opens the ad full screen from it.
        present(rewardListener);
    }
}
