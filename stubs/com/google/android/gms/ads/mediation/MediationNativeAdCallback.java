// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

/** Events an adapter reports for its ad. */
public interface MediationNativeAdCallback extends MediationAdCallback {
}
