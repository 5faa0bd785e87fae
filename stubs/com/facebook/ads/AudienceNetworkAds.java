// Stand-in for com.facebook.ads.AudienceNetworkAds (Meta Audience Network SDK): a plain local replacement; no network, no SDK.
package com.facebook.ads;

import android.content.Context;

/** The SDK start-up; it completes at once. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
