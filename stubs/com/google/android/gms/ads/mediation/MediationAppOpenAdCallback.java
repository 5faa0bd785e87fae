// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAdCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Events an adapter reports for its ad. */
public interface MediationAppOpenAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
}
