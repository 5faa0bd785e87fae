// Stand-in for com.vungle.mediation.VungleInterstitialAdapter (Vungle adapter for Google Mobile Ads mediation): a plain local replacement; no network, no SDK.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** The Vungle interstitial adapter of the older API; keeps the listener mediation gave it. */
public final class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    private MediationInterstitialListener mediationInterstitialListener;

    public void setMediationInterstitialListener(MediationInterstitialListener listener) {
        this.mediationInterstitialListener = listener;
    }

    /** The adapter's mediation listener; null until one is set. */
    public static MediationInterstitialListener j(VungleInterstitialAdapter adapter) {
        return adapter.mediationInterstitialListener;
    }
}
