/*
 * Extends ScarAdState with a config field and overrides buildRequest, so full-screen requests
 * carry the bid's ad string, as ScarBannerLoader's requests do.
 */
package ads.scar.gma;

import android.content.Context;

import ads.scar.model.AdRequestInfo;
import app.ads.ScarAdState;
import app.config.ConfigHolder;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.c_2;

/**
 * SCAR full-screen loader of the GMA path: the request carries the bid's ad string.
 */
public final class ScarInterstitialLoader extends ScarAdState {
    public final ConfigHolder config;

    public ScarInterstitialLoader(Context context, AdRequestInfo adRequestInfo, ConfigHolder config, c_2 callback, int kind) {
        // The superclass keeps the context, request data, callback and kind, so config is the only
        // state added here.
        super(context, adRequestInfo, callback, kind);
        this.config = config;
    }

    @Override
    protected AdRequest buildRequest() {
        return new AdRequest.Builder().setAdString(adRequestInfo.adString).build();
    }
}
