// Stand-in for com.applovin.impl.sb (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

/** An internal class of the SDK; its steps do nothing here. */
public class sb {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(sb s, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup group) {
    }
}
