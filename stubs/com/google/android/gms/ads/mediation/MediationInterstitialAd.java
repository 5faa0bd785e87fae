// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** An interstitial loaded by an adapter. */
public interface MediationInterstitialAd {
    void showAd(Context context);
}
