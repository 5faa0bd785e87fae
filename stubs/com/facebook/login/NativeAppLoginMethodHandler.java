// Stand-in for com.facebook.login.NativeAppLoginMethodHandler (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook.login;

import android.os.Bundle;

/** Login through the native app; the stand-in never logs in. */
public class NativeAppLoginMethodHandler {
    /** Checks the result of the app; nothing to check here. */
    public void j(LoginClient.Request request, Bundle extras) {
    }

    /** Completes a successful request; there is no login to complete. */
    public void s(LoginClient.Request request, Bundle extras) {
    }

    /** Completes a failed request; there is no login to complete. */
    public void r(LoginClient.Request request, String error, String errorMessage, String errorCode) {
    }
}
