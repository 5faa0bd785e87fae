// Stand-in for com.google.android.gms.ads.AbstractAdRequestBuilder (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the parts of an ad request. */
public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();
    String contentUrl;
    String requestAgent;
    String adString;

    protected abstract T self();

    /** Extras for one adapter class; a later bundle for the same class replaces the earlier. */
    public T addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
        this.networkExtras.put(adapterClass, networkExtras);
        return self();
    }

    public T setContentUrl(String contentUrl) {
        // Any value is kept, even null, empty or overlong, unlike the SDK, which rejects those.
        this.contentUrl = contentUrl;
        return self();
    }

    public T setRequestAgent(String requestAgent) {
        this.requestAgent = requestAgent;
        return self();
    }

    public T setAdString(String adString) {
        this.adString = adString;
        return self();
    }
}
