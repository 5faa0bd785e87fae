// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import android.view.View;

/** A banner loaded by an adapter. */
public interface MediationBannerAd {
    View getView();
}
