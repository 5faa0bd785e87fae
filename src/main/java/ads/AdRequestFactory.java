/*
 * Builds the AdRequest used to load ads and reads back which ad source instance served a loaded
 * ad. buildAdRequest reads a stored preference and, when it is set, adds an "npa" extras bundle to
 * the default AdMob adapter, a custom-event manager and one custom event chosen by location. Every
 * request also gets muted-audio AppLovin extras and Vungle orientation extras. contentUrl is
 * shared static state that callers set before building a request for location 3.
 */
package ads;

import android.os.Bundle;
import android.text.TextUtils;

import com.ad4game.admobadapter.AdmobCustomEventManager;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.reklamup.ads.admob.AdmobCustomEventBanner;
import com.reklamup.ads.admob.AdmobCustomEventInterstitial;
import com.reklamup.ads.admob.AdmobCustomEventRewarded;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleInterstitialAdapter;
import app.storage2.PrefUtil;

/**
 * Produces a fully-configured {@link AdRequest} including:
 * - NPA (non-personalized ads) extras when enabled in preferences
 * - AppLovin mute-audio extras
 * - Vungle orientation extras
 */
public abstract class AdRequestFactory {

    /**
     * Read only when locationId is 3; the empty default means no content URL is attached.
     */
    public static String contentUrl = "";

    /**
     * Returns "" rather than null when the response, its loaded adapter info or the instance ID is
     * missing or empty, so callers can use the result without null checks.
     */
    public static String getAdSourceInstanceId(ResponseInfo responseInfo) {
        if (responseInfo == null) return "";
        AdapterResponseInfo adInfo = responseInfo.getLoadedAdapterResponseInfo();
        if (adInfo == null) return "";

        String instanceId = adInfo.getAdSourceInstanceId();
        return !TextUtils.isEmpty(instanceId) ? instanceId : "";
    }

    /**
     * Builds an {@link AdRequest} appropriate for the given location ID.
     */
    public static AdRequest buildAdRequest(int locationId) {
        //Max meta
        Bundle maxExtras = new AppLovinExtras.Builder().setMuteAudio(true).build();
        //Vungle meta
        Bundle vungleExtras = new Bundle();
        vungleExtras.putInt("adOrientation", 0);

        AbstractAdRequestBuilder<AdRequest.Builder> builder = new AdRequest.Builder();

        //privacy
        try {
            // Falls back to false when the key is absent. Any exception here, such as a stored
            // non-Boolean failing the cast, is swallowed and the request is built without NPA
            // extras.
            boolean limit = (Boolean) PrefUtil.getValue(MainApplication.instance,
                    "f_r_a_p_a_p", "k_req_lmt", Boolean.FALSE);
            if (limit) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);//default admob
                builder.addNetworkExtrasBundle(AdmobCustomEventManager.class, extras);

                // Locations 2, 4 and 5 each also get one matching custom-event class; other IDs
                // get only the two common bundles.
                if (locationId == 2) {
                    builder.addNetworkExtrasBundle(AdmobCustomEventBanner.class, extras);
                } else if (locationId == 4) {
                    builder.addNetworkExtrasBundle(AdmobCustomEventInterstitial.class, extras);
                } else if (locationId == 5) {
                    builder.addNetworkExtrasBundle(AdmobCustomEventRewarded.class, extras);
                }
            }
        } catch (Exception e) {
        }

        try {
            // If reading the remote-config flag fails, the request is still built, just without a
            // content URL.
            if (locationId == 3 && !TextUtils.isEmpty(contentUrl)) {
                if (PrefRemoteConfig.getEnable_Content_Mapping_Native(MainApplication.instance)) {
                    builder.setContentUrl(contentUrl);
                }
            }
        } catch (Exception e) {
        }
        //setup
        return builder.addNetworkExtrasBundle(ApplovinAdapter.class, maxExtras)
                .addNetworkExtrasBundle(VungleAdapter.class, vungleExtras)
                .addNetworkExtrasBundle(VungleInterstitialAdapter.class, vungleExtras)
                .build();
    }
}
