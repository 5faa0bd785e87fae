// Stand-in for com.vungle.ads.internal.presenter.q_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.presenter;

/** An internal class of the SDK; its steps do nothing here. */
public class q_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(q_2 q, long duration) {
    }
}
