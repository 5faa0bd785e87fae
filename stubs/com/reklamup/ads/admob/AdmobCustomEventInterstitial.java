// Stand-in for com.reklamup.ads.admob.AdmobCustomEventInterstitial (reklamup AdMob custom event adapter): a plain local replacement; no network, no SDK.
package com.reklamup.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/** The reklamup interstitial custom event: it holds the loaded ad and the mediation callback. */
public final class AdmobCustomEventInterstitial implements MediationInterstitialAd {
    /** The loaded interstitial. */
    public InterstitialAd b;
    /** The callback mediation returned when the interstitial loaded. */
    public MediationInterstitialAdCallback c;

    /** Logs one event of this custom event. */
    public static void a(String message) {
        Log.d("AdmobCustomEventInterstitial", message);
    }

    @Override
    public void showAd(Context context) {
        // Shows only a loaded ad, and only from an activity.
        if (b != null && context instanceof Activity) {
            b.show((Activity) context);
        }
    }
}
