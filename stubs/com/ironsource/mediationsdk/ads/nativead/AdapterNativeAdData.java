// Stand-in for com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk.ads.nativead;

/** The assets of a native ad from an adapter. */
public class AdapterNativeAdData {
}
