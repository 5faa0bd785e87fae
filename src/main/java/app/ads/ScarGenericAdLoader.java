/*
 * A ScarAdState subclass that builds each request by handing adRequestInfo.adString to its
 * AdRequestFactory.
 */
package app.ads;

import android.content.Context;

import ads.scar.model.AdRequestInfo;
import app.ads4.AdRequestFactory;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.c_2;

/**
 * SCAR full-screen loader whose request comes from an AdRequestFactory.
 */
public final class ScarGenericAdLoader extends ScarAdState {
    public final AdRequestFactory requestFactory;

    public ScarGenericAdLoader(Context context, AdRequestInfo adRequestInfo, AdRequestFactory requestFactory, c_2 callback, int kind) {
        super(context, adRequestInfo, callback, kind);
        this.requestFactory = requestFactory;
    }

    @Override
    protected AdRequest buildRequest() {
        // Called from load() each time, so the factory gets the same adString on every load.
        return requestFactory.buildRequest(adRequestInfo.adString);
    }
}
