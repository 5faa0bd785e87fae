/*
 * Mediation rewarded ad whose rewardedAd and adCallback start as null. RewardedLoadCallback fills
 * them after a successful load, and showAd then displays the stored ad.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import app.bridge.TaggedHolder;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class MediationRewardedAdWrapper implements MediationRewardedAd {
    public MediationRewardedAdCallback adCallback;
    public final MediationAdLoadCallback loadCallback;
    public RewardedAd rewardedAd;

    /**
     * The configuration argument is not kept; only the load callback is stored.
     */
    public MediationRewardedAdWrapper(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        this.loadCallback = mediationAdLoadCallback;
    }

    @Override // com.google.android.gms.ads.mediation.MediationRewardedAd
    public final void showAd(Context context) {
        RewardedAd rewardedAd = this.rewardedAd;
        // Does nothing if no ad has loaded. The context must be an Activity. A TaggedHolder built
        // from this wrapper and the number 10 is passed as the second argument of show.
        if (rewardedAd != null) {
            rewardedAd.show((Activity) context, new TaggedHolder(this, 10));
        }
    }
}
