package admob.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.reklamup.ads.admob.AdmobCustomEventInterstitial;

/** The custom event interstitial ad load callback. */
public final class AdmobInterstitialLoadCallback
    extends InterstitialAdLoadCallback {

  /** The callback that provides status change on custom event ad interstitial events. */
  public final MediationAdLoadCallback callback;

  /** The custom event interstitial. */
  public final AdmobCustomEventInterstitial interstitial;

  /**
   * Creates an {@link AdmobInterstitialLoadCallback}.
   *
   * @param mediationEvent the custom event.
   * @param callback the callback that provides status change on custom event ad interstitial events.
   */
  public AdmobInterstitialLoadCallback(
      AdmobCustomEventInterstitial mediationEvent,
      MediationAdLoadCallback callback) {
    this.interstitial = mediationEvent;
    this.callback = callback;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    AdmobCustomEventInterstitial.a(
        "onAdFailedToLoad : " + loadAdError.toString());
    // Clears any earlier ad before mediation hears of the failure, so a failed load leaves no
    // stale interstitial on the event.
    interstitial.b = null;
    callback.onFailure(loadAdError);
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    // The ad is stored before onSuccess, so the interstitial passed to mediation already holds it.
    // The returned callback is cast and kept.
    interstitial.b = interstitialAd;
    AdmobCustomEventInterstitial.a("Ad was loaded.");
    interstitial.c = (MediationInterstitialAdCallback) callback.onSuccess(interstitial);
  }
}
