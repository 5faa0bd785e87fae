// Stand-in for com.ironsource.bk (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

/** An internal class of the SDK; its steps do nothing here. */
public class bk {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void k(bk b, LevelPlayAdInfo info, LevelPlayAdError error) {
    }
}
