/*
 * Loads and shows an interstitial from one of two SDKs, chosen by adType2: 0 uses the Google
 * Mobile Ads InterstitialAd and any other value uses the AppLovin MaxInterstitialAd. Both kinds
 * are kept in the untyped ad field and cast on every use, so adType2 must match what ad holds. A
 * Google ad arrives through InterstitialLoadCallback. A MAX ad object exists from the start of
 * load and becomes usable only once the SDK reports it ready.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.FullScreenCallbackAdapter;
import app.ads.InterstitialLoadCallback;
import app.dispatch3.ActionHandler;
import app.dispatch3.MaxAdListenerAdapter;

// ====================== Interstitial Ad ======================
public final class InterstitialAdHolder extends AdController {

    public Object ad;
    /**
     * The superclass always gets 0, so AdController.adType is 0 for every interstitial; the
     * network choice is kept here.
     */
    public final int adType2;

    public InterstitialAdHolder(int type) {
        super(0);
        this.adType2 = type;
    }

    @Override
    public final void show2(Activity activity) {
        switch (adType2) {
            case 0:
                // Paid-event and full-screen listeners are attached at show time; nothing happens
                // when no ad is ready.
                if (isReady()) {
                    ((InterstitialAd) ad).setOnPaidEventListener(new ActionHandler(this, 5));
                    ((InterstitialAd) ad).setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 2));
                    ((InterstitialAd) ad).show(activity);
                }
                break;
            default:
                if (isReady()) {
                    ((MaxInterstitialAd) ad).setRevenueListener(new ActionHandler(this, 7));
                    ((MaxInterstitialAd) ad).showAd(activity);
                }
                break;
        }
    }

    @Override
    public final void destroy2() {
        switch (adType2) {
            case 0:
                if (ad != null) {
                    // Errors while detaching are swallowed, and ad is nulled outside the try so it
                    // is cleared regardless.
                    try {
                        ((InterstitialAd) ad).setFullScreenContentCallback(null);
                        ((InterstitialAd) ad).setOnPaidEventListener(null);
                    } catch (Exception ignored) {}
                    this.ad = null;
                }
                break;
            default:
                if (ad != null) {
                    try {
                        ((MaxInterstitialAd) ad).setListener(null);
                        ((MaxInterstitialAd) ad).setRevenueListener(null);
                        ((MaxInterstitialAd) ad).setRequestListener(null);
                        ((MaxInterstitialAd) ad).setAdReviewListener(null);
                        ((MaxInterstitialAd) ad).destroy();
                    } catch (Exception ignored) {}
                    ad = null;
                }
                break;
        }
    }

    @Override
    public final boolean isReady() {
        switch (adType2) {
            case 0:
                return ad != null;
            default:
                // A MAX ad object is stored at the start of load, before any fill, so non-null
                // alone does not mean it can be shown.
                return ad != null && ((MaxInterstitialAd) ad).isReady();
        }
    }

    @Override
    public final void load(Activity activity) {
        switch (adType2) {
            case 0:
                // This branch does not assign ad; the result goes to InterstitialLoadCallback.
                InterstitialAd.load(
                        activity,
                        adUnitId,
                        AdRequestFactory.buildAdRequest(4),
                        new InterstitialLoadCallback(this, 1)
                );
                break;
            default:
                MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId, activity);
                // ad is stored before loadAd, so destroy2 can detach and destroy it even while the
                // request is in flight.
                this.ad = maxInterstitialAd;
                maxInterstitialAd.setListener(new MaxAdListenerAdapter(this, 2));
                ((MaxInterstitialAd) this.ad).loadAd();
                break;
        }
    }
}
