// Stand-in for com.google.android.gms.ads.formats.zzg (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbgr;

/** Receives a click on a custom native format asset. */
public interface zzg {
    void zzb(zzbgr customFormatAd, String assetName);
}
