/*
 * A ScarBannerLoader subclass whose buildRequest hands adRequestInfo.adString to the
 * AdRequestFactory, the same way the full-screen generic loader does.
 */
package app.ads;

import android.content.Context;

import ads.scar.gma.ScarBannerLoader;
import ads.scar.model.AdRequestInfo;
import app.ads4.AdRequestFactory;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.c_2;

/**
 * SCAR banner loader whose request comes from an AdRequestFactory.
 */
public final class ScarGenericBannerLoader extends ScarBannerLoader {
    public final AdRequestFactory requestFactory;

    public ScarGenericBannerLoader(Context context, AdRequestInfo adRequestInfo, AdRequestFactory requestFactory, c_2 callback, int kind) {
        // requestFactory is assigned only after the base constructor returns, so it is null for
        // anything that runs during that constructor.
        super(context, adRequestInfo, callback, kind);
        this.requestFactory = requestFactory;
    }

    @Override
    protected AdRequest buildRequest() {
        return requestFactory.buildRequest(adRequestInfo.adString);
    }
}
