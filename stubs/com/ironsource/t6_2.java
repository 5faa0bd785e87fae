// Stand-in for com.ironsource.t6_2 (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import android.view.View;

/** An internal class of the SDK; its steps do nothing here. */
public class t6_2 {
    /** Internal helper of the SDK. */
    public static final class a {
        /** Internal step of the SDK; there is nothing to do without it. */
        public static void h(t6_2 t, View first, View second) {
        }
    }
}
