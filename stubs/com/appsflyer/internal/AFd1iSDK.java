// Stand-in for com.appsflyer.internal.AFd1iSDK (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer.internal;

/** An internal class of the SDK; its steps do nothing here. */
public class AFd1iSDK {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(AFd1iSDK sdk, Throwable error, String message) {
    }
}
