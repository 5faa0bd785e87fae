// Stand-in for com.ironsource.ek (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import android.app.Activity;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

/** An internal class of the SDK; its steps do nothing here. */
public class ek {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void j(ek e, LevelPlayAdError error, LevelPlayAdInfo info) {
    }
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void v(ek e, Activity activity, String placement) {
    }
}
