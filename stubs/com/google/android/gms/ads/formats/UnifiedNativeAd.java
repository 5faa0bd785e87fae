// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.formats;

import java.util.List;

/** The older unified native ad, read through its obfuscated accessors. */
public abstract class UnifiedNativeAd {
    /** Video controller. */
    public abstract Object zza();

    /** Icon. */
    public abstract NativeAd.Image zzb();

    /** Star rating. */
    public abstract Double zzc();

    /** AdChoices content. */
    public abstract Object zzd();

    /** Advertiser. */
    public abstract String zze();

    /** Body. */
    public abstract String zzf();

    /** Call to action. */
    public abstract String zzg();

    /** Headline. */
    public abstract String zzh();

    /** Price. */
    public abstract String zzi();

    /** Store. */
    public abstract String zzj();

    /** Images. */
    public abstract List<NativeAd.Image> zzk();
}
