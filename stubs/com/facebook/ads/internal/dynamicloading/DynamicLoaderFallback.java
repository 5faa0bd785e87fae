// Stand-in for com.facebook.ads.internal.dynamicloading.DynamicLoaderFallback (Meta Audience Network SDK): a plain local replacement; no network, no SDK.
package com.facebook.ads.internal.dynamicloading;

/** The fallback used when the SDK's implementation cannot be loaded. */
public final class DynamicLoaderFallback {
}
