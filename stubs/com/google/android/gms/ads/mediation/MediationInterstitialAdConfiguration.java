// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** What mediation hands an adapter for one request of this format. */
public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras,
            int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating) {
        super(context, serverParameters, mediationExtras, taggedForChildDirectedTreatment,
                taggedForUnderAgeTreatment, maxAdContentRating);
    }
}
