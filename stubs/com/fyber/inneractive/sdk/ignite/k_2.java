// Stand-in for com.fyber.inneractive.sdk.ignite.k_2 (Fyber (Digital Turbine) SDK): a plain local replacement; no network, no SDK.
package com.fyber.inneractive.sdk.ignite;

import android.util.Log;

/** The Ignite logger of the SDK. */
public class k_2 {
    /** Logs an error. */
    public void e(String message, Object... args) {
        Log.e("Ignite", message);
    }
}
