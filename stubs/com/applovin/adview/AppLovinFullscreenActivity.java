// Stand-in for com.applovin.adview.AppLovinFullscreenActivity (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.adview;

import android.app.Activity;

/** The SDK's full-screen ad activity; its internal callbacks do nothing here. */
public class AppLovinFullscreenActivity extends Activity {
    /** Internal step of the activity; nothing to do without the SDK. */
    public static void a(AppLovinFullscreenActivity activity) {
    }

    /** Internal step of the activity with a delay; nothing to do without the SDK. */
    public static void b(AppLovinFullscreenActivity activity, Long delay) {
    }
}
