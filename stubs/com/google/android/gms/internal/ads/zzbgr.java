// Stand-in for com.google.android.gms.internal.ads.zzbgr (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.internal.ads;

/** A custom native format ad. */
public interface zzbgr {
}
