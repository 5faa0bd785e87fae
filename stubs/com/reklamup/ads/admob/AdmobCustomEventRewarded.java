// Stand-in for com.reklamup.ads.admob.AdmobCustomEventRewarded (reklamup AdMob custom event adapter): a plain local replacement; no network, no SDK.
package com.reklamup.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * The reklamup rewarded custom event: it holds a loaded rewarded ad (b) or rewarded interstitial
 * (c) and the mediation callback (d).
 */
public final class AdmobCustomEventRewarded implements MediationRewardedAd {
    public RewardedAd b;
    public RewardedInterstitialAd c;
    public MediationRewardedAdCallback d;

    /** Logs one event of this custom event. */
    public static void a(String message) {
        Log.d("AdmobCustomEventRewarded", message);
    }

    @Override
    public void showAd(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        // The reward goes to the mediation callback, when there is one.
        Activity activity = (Activity) context;
        if (b != null) {
            b.show(activity, item -> {
                if (d != null) {
                    d.onUserEarnedReward(item);
                }
            });
        } else if (c != null) {
            c.show(activity, item -> {
                if (d != null) {
                    d.onUserEarnedReward(item);
                }
            });
        }
    }
}
