// Stand-in for com.google.ads.mediation.mintegral.MintegralMediationAdapter (Mintegral adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.google.ads.mediation.mintegral;

/** The Mintegral adapter for AdMob mediation; only its log tag is used. */
public final class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
}
