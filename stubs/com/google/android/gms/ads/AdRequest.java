// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An ad request: the extras and settings given to its builder. */
public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;
    private final String contentUrl;
    private final String requestAgent;
    private final String adString;

    AdRequest(Builder builder) {
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
        this.contentUrl = builder.contentUrl;
        this.requestAgent = builder.requestAgent;
        this.adString = builder.adString;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public String getAdString() {
        return adString;
    }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        @Override
        protected Builder self() {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
