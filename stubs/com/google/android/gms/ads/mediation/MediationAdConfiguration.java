// Stand-in for com.google.android.gms.ads.mediation.MediationAdConfiguration (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** What mediation hands an adapter for one request. */
public class MediationAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final int taggedForChildDirectedTreatment;
    private final int taggedForUnderAgeTreatment;
    private final String maxAdContentRating;

    /**
     * This constructor takes no bid response, test flag, location or watermark, which the SDK's
     * configuration also carries.
     */
    public MediationAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras,
            int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.taggedForUnderAgeTreatment = taggedForUnderAgeTreatment;
        this.maxAdContentRating = maxAdContentRating;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }

    public int taggedForChildDirectedTreatment() {
        return taggedForChildDirectedTreatment;
    }

    public int taggedForUnderAgeTreatment() {
        return taggedForUnderAgeTreatment;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }
}
