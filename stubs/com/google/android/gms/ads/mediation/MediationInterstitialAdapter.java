// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdapter (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

/** An adapter of the older interstitial API. */
public interface MediationInterstitialAdapter {
}
