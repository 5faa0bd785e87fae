// Stand-in for com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

/** Binds a native ad to its views. */
public class AdapterNativeAdViewBinder {
}
