// Stand-in for com.chartboost.sdk.impl.wb (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK; its steps do nothing here. */
public class wb {
    /** Internal pre-draw step of the SDK; it lets the drawing go on. */
    public static boolean f(wb w) {
        return true;
    }

    /** Told by the SDK when a step is done. */
    public interface b_2 {
        void a();
    }
}
