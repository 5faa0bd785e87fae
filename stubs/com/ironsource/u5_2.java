// Stand-in for com.ironsource.u5_2 (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

/** An internal class of the SDK; its steps do nothing here. */
public class u5_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void I(u5_2 u, View view, FrameLayout.LayoutParams params) {
    }
}
