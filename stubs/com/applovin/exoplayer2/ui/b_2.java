// Stand-in for com.applovin.exoplayer2.ui.b_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

/** The time bar of the SDK's player; its steps do nothing here. */
public class b_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(b_2 b, ValueAnimator animator) {
    }
}
