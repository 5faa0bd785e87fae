// Stand-in for com.applovin.impl.c5_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl;

import android.app.Activity;

/** An internal class of the SDK; its steps do nothing here. */
public class c5_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(c5_2 c, Object adView, Activity activity, String value) {
    }
}
