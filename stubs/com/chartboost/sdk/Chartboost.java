// Stand-in for com.chartboost.sdk.Chartboost (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk;

import android.content.Context;
import com.chartboost.sdk.privacy.model.DataUseConsent;
import java.util.HashMap;
import java.util.Map;

/** The SDK entry point; consents are kept in memory only. */
public final class Chartboost {
    private static final Map<String, DataUseConsent> CONSENTS = new HashMap<>();

    private Chartboost() {
    }

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        CONSENTS.put(consent.getPrivacyStandard(), consent);
    }
}
