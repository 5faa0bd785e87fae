// Stand-in for com.ironsource.z6_2 (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

/** An internal class of the SDK; its steps do nothing here. */
public class z6_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(z6_2 z, oi o, wf w) {
    }
}
