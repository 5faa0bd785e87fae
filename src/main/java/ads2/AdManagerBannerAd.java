/*
 * Holds the state of one banner load: the load callback given at construction, the AdManagerAdView
 * to display, and the adCallback that AdListenerAdapter stores after a successful load and uses
 * for later events.
 */
package ads2;

import android.view.View;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class AdManagerBannerAd implements MediationBannerAd {
    public MediationBannerAdCallback adCallback;
    public AdManagerAdView adView;
    public final MediationAdLoadCallback loadCallback;

    /**
     * The configuration argument is not kept; only the load callback is stored.
     */
    public AdManagerBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        this.loadCallback = mediationAdLoadCallback;
    }

    @Override // com.google.android.gms.ads.mediation.MediationBannerAd
    public final View getView() {
        // Returns null until adView has been assigned.
        AdManagerAdView adManagerAdView = this.adView;
        return adManagerAdView != null ? adManagerAdView : null;
    }
}
