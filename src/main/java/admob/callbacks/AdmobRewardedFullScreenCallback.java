/*
 * Relays full-screen events of a shown ad to the custom event it was built for. Each event passes
 * a fixed message to the event's a method and, where the event's d field is non-null, calls the
 * matching method on d. The variant set at construction only changes which field is cleared once
 * the ad is dismissed or fails to show: c for variant 0, b otherwise. Every other event behaves
 * the same in both branches.
 */
package admob.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.reklamup.ads.admob.AdmobCustomEventRewarded;

/**
 * Forwards rewarded ad events from the AdMob SDK back to Mediation. Variant 0 handles the
 * rewarded interstitial ad, any other variant the rewarded ad.
 */
public final class AdmobRewardedFullScreenCallback extends FullScreenContentCallback {

  /** The custom event rewarded. */
  public final AdmobCustomEventRewarded rewarded;

  /**
   * The variant is stored as given; any value other than 0 takes the default branches.
   */
  public AdmobRewardedFullScreenCallback(
      AdmobCustomEventRewarded mediationEvent ,final int variant) {
    this.variant = variant;
    this.rewarded = mediationEvent;
  }

  public final int variant;

  @Override
  public void onAdClicked() {
    switch (this.variant) {
      case 0: {
        // Log an event when the user clicks on the ad.

        rewarded.a("Ad was clicked.");
        break;
      }
      default: {
        rewarded.a("Ad was clicked.");
        break;
      }
    }
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    switch (this.variant) {
      case 0: {
        rewarded.a("Ad dismissed fullscreen content.");
        // The null check skips forwarding when d is unset, so the event is only passed to a and no
        // exception is thrown.
        if (rewarded.d != null) {
          rewarded.d.onAdClosed();
        }
        // Clearing c drops the reference once the ad is closed; variant 0 leaves b untouched.
        rewarded.c = null;
        break;
      }
      default: {
        rewarded.a("Ad dismissed fullscreen content.");
        if (rewarded.d != null) {
          rewarded.d.onAdClosed();
        }
        rewarded.b = null;
        break;
      }
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    switch (this.variant) {
      case 0: {
        rewarded.a("Ad failed to show fullscreen content.");

        if (rewarded.d != null) {
          rewarded.d.onAdFailedToShow(adError);
        }
        // As on dismissal, a failed show clears the field for this variant, here c, while the
        // default branch clears b instead.
        rewarded.c = null;
        break;
      }
      default: {
        rewarded.a("Ad failed to show fullscreen content.");

        if (rewarded.d != null) {
          rewarded.d.onAdFailedToShow(adError);
        }
        rewarded.b = null;
        break;
      }
    }
  }

  @Override
  public void onAdImpression() {
    switch (this.variant) {
      case 0: {
        rewarded.a("Ad recorded an impression.");
        if (rewarded.d != null) {
          rewarded.d.reportAdImpression();
        }
        break;
      }
      default: {
        rewarded.a("Ad recorded an impression.");
        if (rewarded.d != null) {
          rewarded.d.reportAdImpression();
        }
        break;
      }
    }
  }

  @Override
  public void onAdShowedFullScreenContent() {
    switch (this.variant) {
      case 0: {
        // Log an event when the ad shows fullscreen content.

        rewarded.a("Ad showed fullscreen content.");
        if (rewarded.d != null) {
          rewarded.d.onAdOpened();
        }
        break;
      }
      default: {
        rewarded.a("Ad showed fullscreen content.");
        if (rewarded.d != null) {
          rewarded.d.onAdOpened();
        }
        break;
      }
    }
  }
}
