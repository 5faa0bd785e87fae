// Stand-in for com.applovin.impl.q1_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class q1_2 {
    /** Internal helper of the SDK. */
    public static final class a_2 {
        /** Internal step of the SDK; there is nothing to do without it. */
        public static void d(a_2 a, long duration) {
        }
    }
}
