/*
 * Implements the AppsFlyer conversion listener by logging each callback at debug level. Nothing is
 * stored, so attribution results leave no trace beyond the log.
 */
package attribution;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * Conversion listener given to AppsFlyer at start-up (kind 10). The app keeps no conversion
 * data: each answer is only logged.
 */
public final class AppsFlyerInitCallback implements AppsFlyerConversionListener {
    public final Context context;
    public final int kind;

    public AppsFlyerInitCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // Only the number of fields is logged, not their values.
        Log.d("AppsFlyer", "conversion data: " + conversionData.size() + " fields");
    }

    @Override
    public void onConversionDataFail(String error) {
        // A failure is logged with the SDK's error text and otherwise ignored; nothing is retried
        // here.
        Log.d("AppsFlyer", "conversion data failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        Log.d("AppsFlyer", "app open attribution: " + attributionData.size() + " fields");
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("AppsFlyer", "attribution failed: " + error);
    }
}
