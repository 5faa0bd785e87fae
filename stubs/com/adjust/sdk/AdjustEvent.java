// Stand-in for com.adjust.sdk.AdjustEvent (Adjust SDK): a plain local replacement; no network, no SDK.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event with partner parameters. */
public class AdjustEvent {
    private final String eventToken;
    private final Map<String, String> partnerParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }
}
