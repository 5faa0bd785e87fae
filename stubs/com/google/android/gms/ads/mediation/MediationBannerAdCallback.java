// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

/** Events an adapter reports for its ad. */
public interface MediationBannerAdCallback extends MediationAdCallback {
}
