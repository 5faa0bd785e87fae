// Stand-in for com.applovin.sdk.AppLovinPrivacySettings (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.sdk;

import android.content.Context;

/** Privacy flags; kept in memory only. */
public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static boolean isDoNotSell(Context context) {
        return doNotSell;
    }
}
