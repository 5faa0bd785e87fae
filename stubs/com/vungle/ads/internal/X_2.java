// Stand-in for com.vungle.ads.internal.X_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal;

/** An internal class of the SDK; its steps do nothing here. */
public class X_2 {
    /** Internal pre-draw step of the SDK; it lets the drawing go on. */
    public static boolean a(X_2 x) {
        return true;
    }
}
