/*
 * Attribution request listener that does nothing on success and logs a warning with kind, code and
 * message on error.
 */
package eventcallbacks;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Told how an attribution event ended (kind 11: the quiz level-complete event). A failure is only
 * logged; the event is not sent again.
 */
public final class AppsFlyerEventCallback implements AppsFlyerRequestListener {

    /**
     * Appears only in the log message, where it tells events apart.
     */
    public final int kind;

    public AppsFlyerEventCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        // nothing follows a delivered event
    }

    @Override
    public void onError(int code, String message) {
        Log.w("AppsFlyerEvent", "event " + kind + " failed (" + code + "): " + message);
    }
}
