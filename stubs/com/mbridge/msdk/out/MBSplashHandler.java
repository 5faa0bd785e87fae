// Stand-in for com.mbridge.msdk.out.MBSplashHandler (Mintegral (MBridge) SDK): a plain local replacement; no network, no SDK.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

/** A splash ad handler; there is no splash ad to show here. */
public class MBSplashHandler {
    /**
     * Empty; the SDK displays its splash.
     */
    public void show(ViewGroup group) {
    }

    public void show(ViewGroup group, String bidToken) {
    }
}
