package admob.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.reklamup.ads.admob.AdmobCustomEventRewarded;

/** The custom event rewarded interstitial ad load callback. */
public final class AdmobRewardedInterstitialLoadCallback
      extends RewardedInterstitialAdLoadCallback {

  /** The custom event rewarded interstitial. */
  public final AdmobCustomEventRewarded rewarded;

  /** The callback that provides status change on custom event ad rewarded interstitial events. */
  public final MediationAdLoadCallback callback;

  /**
   * Creates an {@link AdmobRewardedInterstitialLoadCallback}.
   *
   * @param mediationEvent the custom event.
   * @param callback the callback that provides status change on custom event ad rewarded interstitial
   *     events.
   */
  public AdmobRewardedInterstitialLoadCallback(
      AdmobCustomEventRewarded mediationEvent,
      MediationAdLoadCallback callback) {
    this.rewarded = mediationEvent;
    this.callback = callback;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    AdmobCustomEventRewarded.a(
        "onAdFailedToLoad : " + loadAdError.toString());

    // This path works on c, while the plain rewarded load uses b on the same event class. Clearing
    // happens before mediation is told of the failure.
    rewarded.c = null;
    callback.onFailure(loadAdError);
  }

  @Override
  public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    // The ad is stored before onSuccess, so the event handed over already holds it. Both rewarded
    // load paths write d.
    rewarded.c = rewardedInterstitialAd;
    AdmobCustomEventRewarded.a("Ad was loaded.");
    rewarded.d = (MediationRewardedAdCallback) callback.onSuccess(rewarded);
  }
}
