// Stand-in for com.fyber.inneractive.sdk.ignite.h_2 (Fyber (Digital Turbine) SDK): a plain local replacement; no network, no SDK.
package com.fyber.inneractive.sdk.ignite;

/** The Ignite credentials of the SDK; there are none here. */
public class h_2 {
    /** The token. */
    public String d() {
        return null;
    }

    /** The app id. */
    public String i() {
        return null;
    }

    /** Whether the credentials are ready. */
    public boolean j() {
        return false;
    }
}
