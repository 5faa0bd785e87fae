// Stand-in for com.applovin.impl.sdk.d_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk;

/** An internal class of the SDK; its steps do nothing here. */
public class d_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void d(d_2 d, c_2.a_2 event) {
    }
}
