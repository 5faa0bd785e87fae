// Stand-in for com.appsflyer.internal.AFi1lSDK (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer.internal;

/** An internal class of the SDK. */
public class AFi1lSDK {
}
