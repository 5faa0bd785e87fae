/*
 * Prepares and loads one SCAR banner: it sizes an AdView, attaches the listener, adds the view to
 * the Unity BannerView and loads a request built from the bid's ad string. adView, bannerView,
 * both size fields and listener must all be set before load runs, since load uses them without
 * checks. Load is started directly, from a posted BannerTask, or through onResult.
 */
package ads.scar.gma;

import android.content.Context;

import ads.scar.model.AdRequestInfo;
import app.config.ConfigHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.banners.BannerView;

import lifecycle.ResultCallback;

/**
 * SCAR banner loader: puts its AdView into the Unity banner view and loads it. The loader gets
 * its view, size and listener before it is posted; the posted task starts the load.
 */
public class ScarBannerLoader implements ResultCallback {
    public final Context context;
    public final AdRequestInfo adRequestInfo;
    public final c_2 callback;
    public final int kind;
    public ConfigHolder config;
    public BannerView bannerView;
    public int bannerHeight;
    public int bannerWidth;
    public AdView adView;
    public AdListener listener;

    public ScarBannerLoader(Context context, AdRequestInfo adRequestInfo, ConfigHolder config, c_2 callback, int kind) {
        // Chains to the protected constructor and then sets config; callers of the protected
        // constructor leave config null.
        this(context, adRequestInfo, callback, kind);
        this.config = config;
    }

    protected ScarBannerLoader(Context context, AdRequestInfo adRequestInfo, c_2 callback, int kind) {
        this.context = context;
        this.adRequestInfo = adRequestInfo;
        this.callback = callback;
        this.kind = kind;
    }

    /** The request of this loader: it carries the bid's ad string. */
    protected AdRequest buildRequest() {
        // Builds a fresh request on every call; ScarInterstitialLoader builds its own request the
        // same way.
        return new AdRequest.Builder().setAdString(adRequestInfo.adString).build();
    }

    /** Sizes the AdView to the banner, adds it to the banner view and loads it. */
    public void load() {
        adView.setAdUnitId(adRequestInfo.adUnitId);
        // AdSize takes the width first and then the height, in dp, so bannerWidth 320 and
        // bannerHeight 50 give a 320 by 50 banner.
        adView.setAdSize(new AdSize(bannerWidth, bannerHeight));
        adView.setAdListener(listener);
        // The view joins the banner before loadAd, so it is already attached when the ad arrives.
        bannerView.addView(adView);
        adView.loadAd(buildRequest());
    }

    /** The posted task's call: starts the load. */
    @Override
    public void onResult(Object result) {
        // The result value is ignored; any delivery starts a load.
        load();
    }
}
