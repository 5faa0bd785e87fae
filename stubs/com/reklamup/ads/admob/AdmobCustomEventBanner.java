// Stand-in for com.reklamup.ads.admob.AdmobCustomEventBanner (reklamup AdMob custom event adapter): a plain local replacement; no network, no SDK.
package com.reklamup.ads.admob;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

/** The reklamup banner custom event: it holds the loaded view and the mediation callback. */
public final class AdmobCustomEventBanner implements MediationBannerAd {
    /** The loaded banner view. */
    public AdView b;
    /** The callback mediation returned when the banner loaded. */
    public MediationBannerAdCallback c;

    /** Logs one event of this custom event. */
    public static void a(String message) {
        Log.d("AdmobCustomEventBanner", message);
    }

    @Override
    public View getView() {
        return b;
    }
}
