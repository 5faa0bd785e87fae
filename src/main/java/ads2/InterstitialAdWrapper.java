/*
 * Mediation interstitial whose interstitialAd and adCallback start as null.
 * InterstitialLoadCallback fills them once the SDK load succeeds, and showAd then displays the
 * stored ad.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public final class InterstitialAdWrapper implements MediationInterstitialAd {
    public MediationInterstitialAdCallback adCallback;
    public AdManagerInterstitialAd interstitialAd;
    public final MediationAdLoadCallback loadCallback;

    /**
     * The configuration argument is not kept; only the load callback is stored.
     */
    public InterstitialAdWrapper(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        this.loadCallback = mediationAdLoadCallback;
    }

    @Override // com.google.android.gms.ads.mediation.MediationInterstitialAd
    public final void showAd(Context context) {
        // Does nothing if no ad has loaded yet. The context is cast to Activity, so a caller
        // passing any other Context gets a ClassCastException.
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show((Activity) context);
        }
    }
}
