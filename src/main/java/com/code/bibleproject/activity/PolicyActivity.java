/*
 * Shows the policy page in a WebView behind a Lottie loading animation. onCreate switches to the
 * loading state before the page load starts, and attaches PolicyWebViewClient in mode 0 to the
 * WebView. finishWithoutSplash stops the animation, removes its listeners and drops the reference.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import app.callbacks.PolicyWebViewClient;
import statusbar.StatusBarUtils;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;

public class PolicyActivity extends ForceSplashActivity implements View.OnClickListener {

    public LinearLayout contentLayout;
    public LottieAnimationView loadingAnimation;
    public RelativeLayout loadingLayout;

    @Override
    public final void finishWithoutSplash() {
        // The field is cleared below, so a second call finds null and does nothing.
        if (loadingAnimation != null) {
            loadingAnimation.removeAllAnimatorListeners();
            loadingAnimation.cancelAnimation();
            loadingAnimation.clearAnimation();
            loadingAnimation = null;
        }
    }

    /**
     * true hides the content and plays the animation. false shows the content and hides the
     * loading layout but does not stop the animation itself.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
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
        int id = view.getId();
        if (id == R.id.back) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        // Passes color 0, where the other screens pass the secondary color.
        StatusBarUtils.setStatusBarColor(this, 0, true);

        TextView headerText = findViewById(R.id.title);
        headerText.setText(R.string.policy_rights);
        findViewById(R.id.back).setOnClickListener(this);

        WebView webView = findViewById(R.id.webview);

        contentLayout = findViewById(R.id.root);
        loadingAnimation = findViewById(R.id.loading);
        loadingLayout = findViewById(R.id.loading_layout);

        // Called before loadUrl so the loading layout is already up when page loading begins.
        setLoading(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://privacy.example/privacy.html");
        webView.setWebViewClient(new PolicyWebViewClient(this, 0));
    }
}
