// Stand-in for com.facebook.ads.AdSettings (Meta Audience Network SDK): a plain local replacement; no network, no SDK.
package com.facebook.ads;

/** Ad settings; the data processing options are kept in memory. */
public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];
    private static int dataProcessingCountry;
    private static int dataProcessingState;

    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
        setDataProcessingOptions(options, 0, 0);
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
        dataProcessingCountry = country;
        dataProcessingState = state;
    }
}
