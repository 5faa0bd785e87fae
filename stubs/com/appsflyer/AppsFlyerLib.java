// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.Map;

/** The SDK entry point. Nothing is tracked or sent: start and events report success at once, and there is no AppsFlyer id. */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean advertisingIdentifiersDisabled;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The listener is dropped here, so no conversion or attribution callback ever fires; the SDK
     * reports conversion data to it after start.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    /** The AppsFlyer id of this install; none without the SDK. */
    public String getAppsFlyerUID(Context context) {
        return null;
    }

    public void setDisableAdvertisingIdentifiers(boolean disable) {
        this.advertisingIdentifiersDisabled = disable;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        succeed(listener);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        succeed(listener);
    }

    private static void succeed(AppsFlyerRequestListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }
}
