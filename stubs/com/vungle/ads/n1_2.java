// Stand-in for com.vungle.ads.n1_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** Privacy settings; kept in memory only. */
public final class n1_2 {
    private static boolean ccpaStatus;
    private static boolean gdprStatus;
    private static String gdprMessageVersion;

    private n1_2() {
    }

    public static void setCCPAStatus(boolean optedIn) {
        ccpaStatus = optedIn;
    }

    public static void setGDPRStatus(boolean optedIn, String messageVersion) {
        gdprStatus = optedIn;
        gdprMessageVersion = messageVersion;
    }
}
