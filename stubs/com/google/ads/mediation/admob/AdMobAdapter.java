// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** The AdMob adapter; used as the key of its request extras. */
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
