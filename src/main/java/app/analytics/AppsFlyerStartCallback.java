/*
 * Logs under the AdDisplay tag that an ad was shown, naming its tag and network. The activity
 * argument is not used, and kind is only stored.
 */
package app.analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Told when an ad is on screen (kind 1: the quiz banner). It only logs the display.
 */
public final class AppsFlyerStartCallback {
    public final int kind;

    public AppsFlyerStartCallback(int kind) {
        this.kind = kind;
    }

    public void onAdDisplayed(Activity activity, String networkName, String tag) {
        Log.d("AdDisplay", tag + " shown from " + networkName);
    }
}
