// Stand-in for com.adjust.sdk.Adjust (Adjust SDK): a plain local replacement; no network, no SDK.
package com.adjust.sdk;

import android.content.Context;

/** The SDK entry point. Nothing is tracked or sent, and no attribution ever arrives. */
public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }

    /**
     * Does nothing here; Adjust asks its backend to forget the device.
     */
    public static void gdprForgetMe(Context context) {
    }
}
