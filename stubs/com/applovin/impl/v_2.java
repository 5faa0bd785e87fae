// Stand-in for com.applovin.impl.v_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class v_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(v_2 v, b_2 listener, String value, String detail) {
    }

    /** Told by the SDK when a step is done. */
    public interface b_2 {
    }
}
