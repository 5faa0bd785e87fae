// Stand-in for the Pangle mediation adapter's interstitial ad (Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package pangle;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/** A Pangle interstitial served through mediation; it reports its events to adCallback. */
public class InterstitialAdapter {
    public MediationInterstitialAdCallback adCallback;
}
