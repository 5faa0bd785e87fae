/*
 * The abstract base of the SCAR loaders. Subclasses supply buildRequest. load() passes the
 * context, the unit id from adRequestInfo and that request to the ScarAdBase controller kept in
 * listener.
 */
package app.ads;

import android.content.Context;

import ads.scar.model.AdRequestInfo;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.c_2;

/**
 * A SCAR full-screen loader: it holds the request and, once loaded, the ad. kind 0 is an
 * interstitial, 1 a rewarded ad; the controller in listener does the load.
 */
public abstract class ScarAdState {
    public final Context context;
    public final AdRequestInfo adRequestInfo;
    public final c_2 callback;
    public final int kind;
    /** The loaded ad, null until the load succeeded. */
    public Object ad;
    /** The controller that loads and forwards the ad's events. */
    public ScarAdBase listener;

    protected ScarAdState(Context context, AdRequestInfo adRequestInfo, c_2 callback, int kind) {
        this.context = context;
        this.adRequestInfo = adRequestInfo;
        this.callback = callback;
        this.kind = kind;
    }

    /** The request of this loader. */
    protected abstract AdRequest buildRequest();

    /** Starts the load; does nothing without a controller. */
    public void load() {
        // listener is null until it is assigned. Before that, load() silently does nothing and
        // buildRequest is not called.
        if (listener != null) {
            // buildRequest runs on each load, so every load gets a newly built request.
            listener.load(context, adRequestInfo.adUnitId, buildRequest());
        }
    }
}
