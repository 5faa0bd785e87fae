// Stand-in for com.ironsource.rk (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import android.content.Context;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

/** An internal class of the SDK; its steps do nothing here. */
public class rk {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void d(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
    }
}
