// Stand-in for com.ironsource.bm (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

/** An internal class of the SDK; its steps do nothing here. */
public class bm {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void P(bm b, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
}
