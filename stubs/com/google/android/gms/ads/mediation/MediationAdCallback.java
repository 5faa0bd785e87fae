// Stand-in for com.google.android.gms.ads.mediation.MediationAdCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

/** Events an adapter reports for a shown ad. */
public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
