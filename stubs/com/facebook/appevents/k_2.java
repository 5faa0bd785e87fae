// Stand-in for com.facebook.appevents.k_2 (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/** The internal app events logger; it records nothing and sends nothing. */
public final class k_2 {
    public k_2(Context context, String applicationId) {
    }

    /** Logs an event with parameters. */
    public void d(Bundle parameters, String eventName) {
    }

    /** Logs an event with a value and parameters. */
    public void e(String eventName, double valueToSum, Bundle parameters) {
    }

    /** Logs an event with parameters, implicitly. */
    public void g(Bundle parameters, String eventName) {
    }
}
