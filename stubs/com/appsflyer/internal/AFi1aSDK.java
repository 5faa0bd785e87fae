// Stand-in for com.appsflyer.internal.AFi1aSDK (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer.internal;

/** An internal class of the SDK; its steps do nothing here. */
public class AFi1aSDK {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void d(AFi1aSDK sdk, AFi1lSDK task, Runnable next) {
    }
}
