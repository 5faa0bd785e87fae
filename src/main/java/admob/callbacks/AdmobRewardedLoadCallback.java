package admob.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.reklamup.ads.admob.AdmobCustomEventRewarded;

/** The custom event rewarded ad load callback. */
public final class AdmobRewardedLoadCallback extends RewardedAdLoadCallback {

  /** The custom event rewarded. */
  public final AdmobCustomEventRewarded rewarded;

  /** The callback that provides status change on custom event rewarded ad events. */
  public final MediationAdLoadCallback callback;

  /**
   * Creates an {@link AdmobRewardedLoadCallback}.
   *
   * @param mediationEvent the mediation event.
   * @param callback the callback that provides status change on custom event rewarded ad events.
   */
  public AdmobRewardedLoadCallback(
      AdmobCustomEventRewarded mediationEvent,
      MediationAdLoadCallback callback) {
    this.rewarded = mediationEvent;
    this.callback = callback;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    AdmobCustomEventRewarded.a(
        "onAdFailedToLoad : " + loadAdError.toString());

    // Clears any earlier ad before onFailure, so a failed load leaves no stale rewarded ad on the
    // event.
    rewarded.b = null;
    callback.onFailure(loadAdError);
  }

  @Override
  public void onAdLoaded(RewardedAd rewardedAd) {
    // The ad is stored before onSuccess, so the event passed to mediation already holds it. The
    // cast callback lands in d.
    rewarded.b = rewardedAd;
    AdmobCustomEventRewarded.a("Ad was loaded.");
    rewarded.d = (MediationRewardedAdCallback) callback.onSuccess(rewarded);
  }
}
