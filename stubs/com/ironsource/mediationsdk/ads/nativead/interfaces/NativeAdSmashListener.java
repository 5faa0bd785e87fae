// Stand-in for com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

/** Told of native ad events of one network instance. */
public interface NativeAdSmashListener {
}
