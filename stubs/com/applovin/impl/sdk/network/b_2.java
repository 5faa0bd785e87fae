// Stand-in for com.applovin.impl.sdk.network.b_2 (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/** An internal class of the SDK; its steps do nothing here. */
public class b_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void f(b_2 b, d_2 request, AppLovinPostbackListener listener) {
    }
}
