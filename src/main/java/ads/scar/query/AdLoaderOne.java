/*
 * Builds the full-screen ad request of the query path from the bid. The request carries only the
 * ad string from adRequestInfo, while the placement's query info is stored beside it in a field.
 */
package ads.scar.query;

import android.content.Context;

import ads.scar.model.AdRequestInfo;
import app.ads.ScarAdState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;

/**
 * SCAR full-screen loader of the query path: the request answers the placement's query info with
 * the bid's ad string.
 */
public final class AdLoaderOne extends ScarAdState {
    public final QueryInfo queryInfo;

    /**
     * kind goes to ScarAdState unchanged.
     */
    public AdLoaderOne(Context context, AdRequestInfo adRequestInfo, QueryInfo queryInfo, c_2 callback, int kind) {
        super(context, adRequestInfo, callback, kind);
        this.queryInfo = queryInfo;
    }

    @Override
    protected AdRequest buildRequest() {
        return new AdRequest.Builder().setAdString(adRequestInfo.adString).build();
    }
}
