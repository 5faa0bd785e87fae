// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialListener (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Interstitial events an adapter of the older API reports. */
public interface MediationInterstitialListener {
    /**
     * This listener has no onAdClosed, which the SDK's listener also declares.
     */
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError adError);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClicked(MediationInterstitialAdapter adapter);

    void onAdLeftApplication(MediationInterstitialAdapter adapter);
}
