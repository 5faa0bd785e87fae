// Stand-in for com.appsflyer.attribution.AppsFlyerRequestListener (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer.attribution;

/** Told whether a request to the SDK succeeded. */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
