// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** An app-open ad loaded by an adapter. */
public interface MediationAppOpenAd {
    void showAd(Context context);
}
