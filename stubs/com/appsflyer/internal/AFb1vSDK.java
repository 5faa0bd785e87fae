// Stand-in for com.appsflyer.internal.AFb1vSDK (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

/** An internal class of the SDK; its steps do nothing here. */
public class AFb1vSDK {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(AFb1vSDK sdk, Context context, Intent intent) {
    }
}
