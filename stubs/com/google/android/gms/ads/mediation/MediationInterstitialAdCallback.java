// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Events an adapter reports for its ad. */
public interface MediationInterstitialAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
}
