/*
 * Offers one static entry point, load, which completes at once by calling the listener's onSuccess
 * on the caller's own thread.
 */
package loader;

import android.content.Context;

import app.events.AppCallbackHub;
import requests.RequestParams;

/**
 * Stands in for the attribution SDK's background request sender. No request leaves the process:
 * load only hands the listener a completed result.
 */
public final class RequestLoader {
    /** Listener used when the caller has none of its own. */
    public static final AppCallbackHub callbackHub = new AppCallbackHub();

    private RequestLoader() {
    }

    /**
     * context, params and immediate are not read here; with a null listener the call does nothing
     * at all.
     */
    public static void load(Context context, RequestParams params, AppCallbackHub listener, boolean immediate) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
