// Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

/** A LevelPlay native ad; its internal steps do nothing here. */
public class LevelPlayNativeAd {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo info) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }
}
