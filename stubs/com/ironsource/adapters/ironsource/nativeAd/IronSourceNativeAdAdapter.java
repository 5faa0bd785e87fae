// Stand-in for com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import org.json.JSONObject;

/** The native adapter of the SDK; its internal steps do nothing here. */
public class IronSourceNativeAdAdapter {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String adData) {
    }
}
