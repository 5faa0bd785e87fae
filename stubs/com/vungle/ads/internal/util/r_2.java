// Stand-in for com.vungle.ads.internal.util.r_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** An internal class of the SDK; its steps do nothing here. */
public class r_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(String placementRefId, Function2<Object, Object, ?> callback) {
    }

    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(String placementRefId, Function1<Object, ?> callback) {
    }
}
