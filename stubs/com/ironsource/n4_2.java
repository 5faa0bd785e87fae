// Stand-in for com.ironsource.n4_2 (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

/** An internal class of the SDK; its steps do nothing here. */
public class n4_2 {
    /** Internal helper of the SDK. */
    public static final class c {
        /** Internal step of the SDK; there is nothing to do without it. */
        public static void b(n4_2 n, String value, d_2 d) {
        }
    }

    /** An internal value of the SDK. */
    public static final class d_2 {
    }
}
