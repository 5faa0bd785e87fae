/*
 * Receives the result of a rewarded ad load and finishes the mediation handshake on a
 * MediationRewardedAdWrapper. A failure goes to the wrapper's load callback. A success stores the
 * ad, attaches the full-screen callback and saves the callback that onSuccess returns.
 */
package ads2;

import android.util.Log;

import app.ads.FullScreenCallbackAdapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * The object reported to onSuccess as the loaded ad, while mediationAd is the wrapper whose
     * fields get updated.
     */
    public final MediationRewardedAdWrapper callbackHolder;
    public final FullScreenCallbackAdapter fullScreenCallback;
    public final MediationRewardedAdWrapper mediationAd;

    public RewardedLoadCallback(MediationRewardedAdWrapper mediationRewardedAdWrapper, FullScreenCallbackAdapter fullScreenCallbackAdapter, MediationRewardedAdWrapper mediationRewardedAdWrapper2) {
        this.mediationAd = mediationRewardedAdWrapper;
        this.fullScreenCallback = fullScreenCallbackAdapter;
        this.callbackHolder = mediationRewardedAdWrapper2;
    }

    /**
     * The SDK message is only logged, and a fixed message is reported, so the LoadAdError is not
     * passed on.
     */
    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("===", "RewardedAd Failed" + loadAdError.getMessage());
        this.mediationAd.loadCallback.onFailure("No fill.");
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Log.e("===", "RewardedAd Loaded");
        // The ad is stored and its full-screen callback attached before onSuccess, so showAd can
        // already work when success is reported.
        MediationRewardedAdWrapper mediationRewardedAdWrapper = this.mediationAd;
        mediationRewardedAdWrapper.rewardedAd = rewardedAd;
        rewardedAd.setFullScreenContentCallback(this.fullScreenCallback);
        mediationRewardedAdWrapper.adCallback = (MediationRewardedAdCallback) mediationRewardedAdWrapper.loadCallback.onSuccess(this.callbackHolder);
    }
}
