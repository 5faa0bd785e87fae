// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAd (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** An rewarded ad loaded by an adapter. */
public interface MediationRewardedAd {
    void showAd(Context context);
}
