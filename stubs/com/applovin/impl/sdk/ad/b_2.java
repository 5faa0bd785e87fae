// Stand-in for com.applovin.impl.sdk.ad.b_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk.ad;

/** An internal class of the SDK; its steps do nothing here. */
public class b_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static Object V(e_2 ad, Object value) {
        return null;
    }
}
