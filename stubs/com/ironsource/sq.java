// Stand-in for com.ironsource.sq (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import android.content.Context;

/** An internal class of the SDK; its steps do nothing here. */
public class sq {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void h(Context context, lq settings, mq handler, Context otherContext) {
    }
}
