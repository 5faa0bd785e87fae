// Stand-in for com.facebook.FacebookSdk (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

import android.content.Context;

/** The SDK: its Graph API version and the application context. */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    /** The Graph API version. */
    public static String d() {
        return "v18.0";
    }

    /**
     * The application context. The SDK learns it at process start; so does this stand-in, from
     * the running application.
     */
    public static synchronized Context getApplicationContext() {
        // Returns null when the application cannot be found; the SDK's method instead throws if it
        // was not initialized.
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    applicationContext = ((Context) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                applicationContext = null;
            }
        }
        return applicationContext;
    }
}
