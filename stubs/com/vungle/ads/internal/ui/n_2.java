// Stand-in for com.vungle.ads.internal.ui.n_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

/** An internal class of the SDK; its steps do nothing here. */
public class n_2 {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void b(n_2 n, WebView webView) {
    }
}
