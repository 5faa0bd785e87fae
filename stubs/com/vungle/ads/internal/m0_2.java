// Stand-in for com.vungle.ads.internal.m0_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal;

import android.content.Context;
import com.vungle.ads.m1_2;

/** An internal class of the SDK; its steps do nothing here. */
public class m0_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(m0_2 m, m1_2 error) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void c(Context context, String value, m0_2 m, Object component) {
    }
}
