// Stand-in for com.google.ads.mediation.a_2 (Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/** The mapper the AdMob adapter fills from a loaded unified native ad. */
public final class a_2 extends UnifiedNativeAdMapper {
}
