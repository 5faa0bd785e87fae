// Stand-in for com.ironsource.sdk.controller.v_2 (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.sdk.controller;

/** An internal controller of the SDK; its steps do nothing here. */
public class v_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void i(v_2 v, String value) {
    }

    /** Internal helper of the controller. */
    public static final class r_2 {
        /** Internal step of the SDK; there is nothing to do without it. */
        public static void a(r_2 r, String value) {
        }
    }
}
