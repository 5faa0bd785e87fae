// Stand-in for com.facebook.login.CustomTabLoginMethodHandler (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook.login;

import android.os.Bundle;
import com.facebook.FacebookException;

/** Login through a custom tab; the stand-in never logs in. */
public class CustomTabLoginMethodHandler {
    /** Checks the result of the tab; nothing to check here. */
    public void j(LoginClient.Request request, Bundle values) {
    }

    /** Completes the request with its values or error; there is no login to complete. */
    public void r(LoginClient.Request request, Bundle values, FacebookException error) {
    }
}
