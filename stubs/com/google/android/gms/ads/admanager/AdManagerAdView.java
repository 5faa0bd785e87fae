// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/** An Ad Manager banner; behaves as the plain banner. */
public final class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
