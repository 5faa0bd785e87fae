/*
 * Checks that the terms-of-service screen starts loading its page into the WebView with the
 * loading layout visible. It also checks that the WebViewClient's onPageFinished callback then
 * hides the loading layout and shows the content layout.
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

/** The terms of service page. */
@RunWith(RobolectricTestRunner.class)
public class TermsServiceActivityTest {

    @Test
    public void termsPageReplacesTheLoadingAnimationOnceLoaded() {
        TermsServiceActivity activity = Robolectric.buildActivity(TermsServiceActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.terms_web_view);
        // The shadow records the last URL handed to the WebView, so this proves the load was
        // started during setup.
        assertEquals("https://privacy.app-maker.example/terms.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());

        // Robolectric's WebView never finishes a page by itself, so the finish callback is called
        // by hand on the client the activity installed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://privacy.app-maker.example/terms.html");
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
    }
}
