// Stand-in for com.ironsource.ri (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import android.content.Context;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

/** An internal class of the SDK; its steps do nothing here. */
public class ri {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void c(InitRequest request, Context context, InitListener listener) {
    }
}
