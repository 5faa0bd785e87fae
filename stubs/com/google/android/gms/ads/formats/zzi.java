// Stand-in for com.google.android.gms.ads.formats.zzi (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.formats;

/** Receives a loaded unified native ad. */
public interface zzi {
    void zza(UnifiedNativeAd unifiedNativeAd);
}
