// Stand-in for com.google.android.gms.ads.mediation.MediationAdLoadCallback (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Told by an adapter whether its ad loaded. */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);

    void onFailure(String error);
}
