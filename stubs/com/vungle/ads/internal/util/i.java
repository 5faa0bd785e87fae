// Stand-in for com.vungle.ads.internal.util.i (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.util;

import android.content.Context;

/** An internal class of the SDK; its steps do nothing here. */
public class i {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(Context context, i i) {
    }
}
