// Stand-in for com.appsflyer.adrevenue.AppsFlyerAdRevenue (AppsFlyer SDK): a plain local replacement; no network, no SDK.
package com.appsflyer.adrevenue;

import android.app.Application;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import java.util.Currency;
import java.util.Map;

/** Ad revenue reporting; nothing is recorded or sent. */
public final class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;

    private AppsFlyerAdRevenue() {
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
            Currency eventRevenueCurrency, Double eventRevenue, Map<String, String> nonMandatory) {
    }

    /** Builds the reporting instance. */
    public static final class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
