/*
 * Banner loader of the query path, always built with kind 0. A posted task calls update, which
 * ignores its value and starts the inherited load.
 */
package ads.scar.query;

import android.content.Context;

import ads.scar.gma.ScarBannerLoader;
import ads.scar.model.AdRequestInfo;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;

/**
 * SCAR banner loader of the query path: its request answers the placement's query info.
 */
public final class ViewHandler extends ScarBannerLoader {
    public final QueryInfo queryInfo;

    public ViewHandler(Context context, AdRequestInfo adRequestInfo, QueryInfo queryInfo, c_2 callback) {
        // The banner kind is fixed at 0 here, unlike the full-screen loader, which takes it as a
        // parameter.
        super(context, adRequestInfo, callback, 0);
        this.queryInfo = queryInfo;
    }

    /** The posted task's call: starts the load. */
    public void update(Object value) {
        load();
    }
}
