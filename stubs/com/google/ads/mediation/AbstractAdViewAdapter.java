// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter (Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

/** The base of the AdMob adapters. */
public abstract class AbstractAdViewAdapter implements MediationNativeAdapter {
}
