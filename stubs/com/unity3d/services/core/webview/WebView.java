// Stand-in for com.unity3d.services.core.webview.WebView (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

/** The SDK's web view; its steps do nothing here. */
public class WebView {
    /** Internal step of the SDK; there is nothing to do without it. */
    public static void a(WebView webView, String script, ValueCallback<?> callback) {
    }
}
