/*
 * Records how an attribution start ended: success sets AdsManager.appsFlyerStarted, and failure
 * only writes a warning to the log.
 */
package startup;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import ads.privacy.AdsManager;

/**
 * Told how the attribution start from the splash ended; a successful start is not repeated.
 */
public final class AppsFlyerStartCallback implements AppsFlyerRequestListener {
    public final int kind;

    public AppsFlyerStartCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        AdsManager.appsFlyerStarted = true;
    }

    @Override
    public void onError(int code, String message) {
        // The flag is left as it was on error; only the code and message are logged.
        Log.w("AppsFlyerStart", "start failed (" + code + "): " + message);
    }
}
