/*
 * Shows the terms of service page in a JavaScript-enabled WebView. A Lottie loading view stands in
 * for the content until showLoading(false) is called. onCreate shows the loading state first, then
 * starts loading the page and attaches a PolicyWebViewClient with code 1 for this activity.
 * finishWithoutSplash stops the animation and drops it.
 */
package com.code.bibleproject.activity;

import app.callbacks.PolicyWebViewClient;
import app.callbacks.ForceSplashActivity;

import statusbar.StatusBarUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;

public class TermsServiceActivity extends ForceSplashActivity implements View.OnClickListener {

    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public LinearLayout contentLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_service);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        ((TextView)findViewById(R.id.terms_service_title)).setText(R.string.terms_of_service);
        findViewById(R.id.back_btn).setOnClickListener(this);

        contentLayout = findViewById(R.id.terms_service_content_layout);
        loadingAnimation = findViewById(R.id.terms_service_loading_animation);
        loadingLayout = findViewById(R.id.terms_service_loading_layout);
        // Must run after the three views are found, since showLoading uses all of them.
        showLoading(true);

        WebView webview = findViewById(R.id.terms_web_view);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://privacy.app-maker.example/terms.html");
        webview.setWebViewClient(new PolicyWebViewClient(this, 1));
    }

    @Override
    public final void finishWithoutSplash() {
        // The null check, together with nulling the field afterwards, makes a second call do
        // nothing.
        if (loadingAnimation != null) {
            loadingAnimation.removeAllAnimatorListeners();
            loadingAnimation.cancelAnimation();
            loadingAnimation.clearAnimation();
            loadingAnimation = null;
        }
    }

    /**
     * Swaps the content and loading layouts. Passing true plays the animation, so it requires
     * loadingAnimation to be non-null, that is, before finishWithoutSplash. Passing false only
     * hides the loading layout and does not stop the animation.
     */
    public final void showLoading(boolean show) {
        if (show) {
            contentLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            super.onBackPressed();
        }
    }
}
