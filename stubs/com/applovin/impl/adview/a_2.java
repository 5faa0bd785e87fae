// Stand-in for com.applovin.impl.adview.a_2 (AppLovin SDK ad view controller): a plain local replacement; no network, no SDK.
package com.applovin.impl.adview;

/** The SDK's controller of an ad view; its callbacks run nothing here. */
public class a_2 {
    /** Loads a URL into the ad view; nothing is loaded here. */
    public static void n(a_2 controller, String url, String mimeType) {
    }

    /** An ad was rendered in the view. */
    public static void o(a_2 controller, Object ad) {
    }

    /** A touch reached the ad view. */
    public static void a(a_2 controller, Object event) {
    }

    /** The ad's web view was created. */
    public static void t(a_2 controller, Object webView) {
    }
}
