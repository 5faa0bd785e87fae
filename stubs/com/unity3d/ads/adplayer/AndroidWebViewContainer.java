// Stand-in for com.unity3d.ads.adplayer.AndroidWebViewContainer (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

/** The web view container of the ad player; its touch step does nothing here. */
public class AndroidWebViewContainer {
    /** Internal touch step of the SDK; the touch is not consumed. */
    public static boolean a(AndroidWebViewContainer container, View view, MotionEvent event) {
        return false;
    }
}
