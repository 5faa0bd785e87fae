// Stand-in for com.ironsource.mediationsdk.IronSource (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;

/** The SDK entry point: consent and meta data are kept in memory; lifecycle calls do nothing. */
public final class IronSource {
    private static final java.util.Map<String, String> META_DATA = new java.util.HashMap<>();
    private static boolean consent;

    private IronSource() {
    }

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        META_DATA.put(key, value);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
