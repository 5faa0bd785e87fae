/*
 * Starts a service that must put itself in the foreground once it is running.
 */
package com.unity3d.services.ads.video;

import android.content.Context;
import android.content.Intent;

/**
 * The app's API 26 helper that the shrinker moved into this package: starts a service in the
 * foreground.
 */
public final class a_2 {
    private a_2() {
    }

    /** Starts the service of the intent as a foreground service (API 26 and up). */
    public static void o(Context context, Intent intent) {
        // The platform has this method only from API 26, so calling it on an older platform fails.
        context.startForegroundService(intent);
    }
}
