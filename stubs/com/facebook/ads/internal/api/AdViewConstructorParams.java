// Stand-in for com.facebook.ads.internal.api.AdViewConstructorParams (Meta Audience Network SDK): a plain local replacement; no network, no SDK.
package com.facebook.ads.internal.api;

import android.content.Context;

/** What an ad view was built with. */
public final class AdViewConstructorParams {
    private final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
