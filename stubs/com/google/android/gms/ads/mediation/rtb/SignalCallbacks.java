// Stand-in for com.google.android.gms.ads.mediation.rtb.SignalCallbacks (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

/** Receives the bidding signals an adapter collected. */
public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError adError);
}
