/*
 * Turns an AdValue into one debug log line and adds the serving adapter's name, which
 * ResponseInfos gives as "" when it is unknown.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Reports the paid value of an ad impression. Nothing leaves the process: the value is written to
 * the debug log only.
 */
public final class RevenueReporter {
    private static final String TAG = "RevenueReporter";

    private RevenueReporter() {
    }

    /**
     * The value arrives in micro-units, so 1500000 is logged as 1.5.
     */
    public static void report(ResponseInfo responseInfo, AdValue adValue) {
        // Returns early on a null value or when debug logging is off for the tag, so no string is
        // built in those cases.
        if (adValue == null || !Log.isLoggable(TAG, Log.DEBUG)) {
            return;
        }
        // Dividing by 1000000.0 gives a double, so a value of 250000 micros is written as 0.25.
        Log.d(TAG, "ad revenue " + adValue.getValueMicros() / 1000000.0 + " " + adValue.getCurrencyCode()
                + " from " + ResponseInfos.adapterName(responseInfo));
    }
}
