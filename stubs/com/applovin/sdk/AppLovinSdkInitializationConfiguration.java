// Stand-in for com.applovin.sdk.AppLovinSdkInitializationConfiguration (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.sdk;

import android.content.Context;

/** How the SDK is started: its key and mediation provider. */
public final class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final String mediationProvider;

    AppLovinSdkInitializationConfiguration(Builder builder) {
        this.sdkKey = builder.sdkKey;
        this.mediationProvider = builder.mediationProvider;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public static final class Builder {
        final String sdkKey;
        String mediationProvider;

        Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String mediationProvider) {
            this.mediationProvider = mediationProvider;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
