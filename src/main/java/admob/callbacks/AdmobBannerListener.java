package admob.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.reklamup.ads.admob.AdmobCustomEventBanner;

/** The listener used to forward Banner ad events from the AdMob MobileAds SDK to Mediation. */
public final class AdmobBannerListener extends AdListener {

  /** The view for the banner ad. */
  public final AdView adView;

  /** The custom event banner. */
  public final AdmobCustomEventBanner banner;

  /** The callback for forwarding banner ad events to Mediation. */
  public final MediationAdLoadCallback callback;

  /**
   * Creates an {@link AdmobBannerListener}.
   *
   * @param banner the event for which this is a listener.
   * @param adView the view for the banner ad.
   * @param callback the callback for forwarding banner ad events to Mediation.
   */
  public AdmobBannerListener(
      AdmobCustomEventBanner banner,
      AdView adView,
      MediationAdLoadCallback callback) {
    this.banner = banner;
    this.adView = adView;
    this.callback = callback;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    AdmobCustomEventBanner.a(
        "onAdFailedToLoad : " + loadAdError.toString());
    // c is left untouched on this path.
    callback.onFailure(loadAdError);
  }

  @Override
  public void onAdImpression() {
    AdmobCustomEventBanner.a("onAdImpression");
    // c stays null until onAdLoaded has stored the result of onSuccess. Events arriving before
    // that, or after onSuccess returned null, are only logged.
    if (banner.c != null) {
      banner.c.reportAdImpression();
    }
  }

  @Override
  public void onAdLoaded() {
    AdmobCustomEventBanner.a("onAdLoaded");
    // The view is stored on the banner before onSuccess, so the banner handed to mediation already
    // carries it.
    banner.b = adView;
    banner.c = (MediationBannerAdCallback) callback.onSuccess(banner);
  }

  @Override
  public void onAdOpened() {
    AdmobCustomEventBanner.a("onAdOpened");
    if (banner.c != null) {
      banner.c.onAdOpened();
    }
  }
}
