// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (Google Play services ads identifier): a plain local replacement; no network, no SDK.
package com.google.android.gms.ads.identifier;

import android.content.Context;

/** Reads the advertising id. The stand-in has none: the id is null and tracking is limited. */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        // Returns at once on any thread, where the real call blocks and throws on the main thread.
        return new Info(null, true);
    }

    /** The id and the limit-tracking flag. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
