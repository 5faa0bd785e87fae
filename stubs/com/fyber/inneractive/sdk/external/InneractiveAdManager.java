// Stand-in for com.fyber.inneractive.sdk.external.InneractiveAdManager (Fyber (Digital Turbine) SDK): a plain local replacement; no network, no SDK.
package com.fyber.inneractive.sdk.external;

/** The SDK entry point; privacy settings are kept in memory only. */
public final class InneractiveAdManager {
    private static boolean gdprConsent;
    private static String usPrivacyString;

    private InneractiveAdManager() {
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setUSPrivacyString(String value) {
        usPrivacyString = value;
    }
}
