// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase): a plain local replacement; no network, no SDK.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Analytics; events are logged to logcat only and never sent. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // The params are ignored here, while Firebase records them with the event.
        Log.d("FirebaseAnalytics", "event " + name);
    }
}
