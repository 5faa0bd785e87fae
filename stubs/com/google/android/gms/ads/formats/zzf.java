// Stand-in for com.google.android.gms.ads.formats.zzf (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbgr;

/** Receives a loaded custom native format ad. */
public interface zzf {
    void zzc(zzbgr customFormatAd);
}
