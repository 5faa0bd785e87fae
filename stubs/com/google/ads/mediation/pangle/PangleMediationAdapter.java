// Stand-in for com.google.ads.mediation.pangle.PangleMediationAdapter (Pangle adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.google.ads.mediation.pangle;

/** The Pangle adapter for AdMob mediation; only its log tag is used. */
public final class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
