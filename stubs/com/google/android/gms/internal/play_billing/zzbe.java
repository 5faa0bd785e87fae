// Stand-in for com.google.android.gms.internal.play_billing.zzbe (Google Play Billing Library): a plain local replacement; no network, no SDK.
package com.google.android.gms.internal.play_billing;

/** Argument checks of the library. */
public final class zzbe {
    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
