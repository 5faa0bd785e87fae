// Stand-in for the Pangle mediation adapter's rewarded ad (AdMob Pangle adapter): holds the
// callback that ad events are forwarded to; no SDK, no network.
package mediation;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class RewardedAdLoader {
    public MediationRewardedAdCallback adCallback;
}
