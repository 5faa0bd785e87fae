// Stand-in for com.chartboost.sdk.impl.t1_2 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

import android.view.MotionEvent;
import android.view.View;

/** An internal class of the SDK; its steps do nothing here. */
public class t1_2 {
    /** Internal touch step of the SDK; the touch is not consumed. */
    public static boolean a(w9 w, View view, MotionEvent event) {
        return false;
    }
}
