// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The start-up state of each mediation adapter. */
public interface InitializationStatus {
    /**
     * The values are plain Object here; the SDK's map holds AdapterStatus values.
     */
    Map<String, Object> getAdapterStatusMap();
}
