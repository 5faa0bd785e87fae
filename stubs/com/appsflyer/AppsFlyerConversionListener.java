// Stand-in for com.appsflyer.AppsFlyerConversionListener (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer;

import java.util.Map;

/** Told of conversion and attribution data. */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
