// Stand-in for com.google.ads.mediation.vungle.VungleMediationAdapter (Vungle adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.m1_2;

/** The Vungle adapter for AdMob mediation: its log tag and error conversion. */
public final class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    /** A Vungle error as an AdMob error in the Vungle domain. */
    public static AdError getAdError(m1_2 vungleError) {
        return new AdError(vungleError.getCode(), vungleError.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}
