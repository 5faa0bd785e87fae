// Stand-in for the Mintegral mediation adapter's error helper (AdMob Mintegral adapter): builds the
// AdError it reports; no SDK, no network.
package adapters;

import com.google.android.gms.ads.AdError;

public final class AdapterErrors {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.mintegral";

    private AdapterErrors() {
    }

    public static AdError create(int code, String message) {
        return new AdError(code, message, ERROR_DOMAIN);
    }
}
