// Stand-in for com.applovin.impl.adview.b_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/** An internal class of the SDK; its steps do nothing here. */
public class b_2 {
    /** Internal touch step of the SDK; the touch is not consumed. */
    public static boolean c(View view, MotionEvent event) {
        return false;
    }
}
