/*
 * Checks that the privacy policy screen loads its page in the WebView. The loading layout stays
 * up, with the content hidden, until the WebView client reports that the page has finished.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy policy page: a loading animation until the WebView has loaded the page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void policyPageReplacesTheLoadingAnimationOnceLoaded() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://privacy.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());

        // Robolectric's WebView does not load pages, so the test calls the screen's own client
        // callback to end the loading.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://privacy.example/privacy.html");
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
    }
}
