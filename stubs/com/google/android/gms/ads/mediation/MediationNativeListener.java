// Stand-in for com.google.android.gms.ads.mediation.MediationNativeListener (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbgr;

/** Native ad events an adapter reports. */
public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError adError);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);

    /** A click on an asset of a custom native format ad. */
    void zze(MediationNativeAdapter adapter, zzbgr customFormatAd, String assetName);

    /** A loaded custom native format ad. */
    void zzd(MediationNativeAdapter adapter, zzbgr customFormatAd);
}
