// Stand-in for com.chartboost.sdk.impl.o0_2 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;

/** An internal class of the SDK; its steps do nothing here. */
public class o0_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(o0_2 o, MediaPlayer mediaPlayer) {
    }
}
