// Stand-in for the Pangle mediation adapter's error helper (AdMob Pangle adapter): builds the
// AdError it reports; no SDK, no network.
package errors;

import com.google.android.gms.ads.AdError;

public final class ErrorFactory {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.pangle";

    private ErrorFactory() {
    }

    public static AdError create(int code, String message) {
        return new AdError(code, message, ERROR_DOMAIN);
    }
}
