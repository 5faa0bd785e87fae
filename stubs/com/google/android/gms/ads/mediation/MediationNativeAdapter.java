// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdapter (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

/** An adapter that serves native ads. */
public interface MediationNativeAdapter {
}
