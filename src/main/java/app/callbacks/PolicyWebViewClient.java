/*
 * Calls into its host page when the web view finishes loading, casting host by kind to turn that
 * page's loading state off.
 */
package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.code.bibleproject.activity.PolicyActivity;
import com.code.bibleproject.activity.TermsServiceActivity;

/**
 * Web client of the legal pages: once the page has loaded, the loading animation gives way to the
 * page. Kind 0 serves PolicyActivity, kind 1 TermsServiceActivity.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final Object host;
    public final int kind;

    public PolicyWebViewClient(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Any kind other than 0 is cast to TermsServiceActivity, so host must match its kind or
        // the cast throws.
        if (kind == 0) {
            ((PolicyActivity) host).setLoading(false);
        } else {
            ((TermsServiceActivity) host).showLoading(false);
        }
    }
}
