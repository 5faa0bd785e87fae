// Stand-in for com.vungle.ads.internal.platform.b_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

/** An internal class of the SDK; its steps do nothing here. */
public class b_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(b_2 b, Object callback) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(b_2 b, AppSetIdInfo info) {
    }
}
