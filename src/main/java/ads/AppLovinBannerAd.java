/*
 * Builds an AppLovin MAX banner view, adds it to the given container and wires its ad and revenue
 * listeners. The ad request itself waits for the container's first global layout pass, which
 * LayoutChangeListener type 0 handles. That listener sets loadStarted so the request goes out only
 * once, and destroy tears the view down.
 */
package ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;
import app.bridge.MultiDelegate;

public final class AppLovinBannerAd extends BannerAdBase {

    public MaxAdView maxAdView;
    public boolean loadStarted;

    public AppLovinBannerAd() {
    }

    @Override
    public final BannerAdBase load(QuizActivity quizActivity, ViewGroup viewGroup) {
        maxAdView = new MaxAdView(PrefRemoteConfig.getMaxBADUnit(quizActivity), quizActivity);

        // Converts 50 dp to pixels: at density 2.75 this gives 137.5, which Math.round makes 138.
        int heightPx = Math.round(50 * quizActivity.getResources().getDisplayMetrics().density);

        // -1 is MATCH_PARENT, so the banner spans the container's width.
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightPx));
        viewGroup.addView(maxAdView);

        maxAdView.setListener(new AppLovinBannerListener(this));
        maxAdView.setRevenueListener(new MultiDelegate(this, 6));
        // The listener stays registered, so every later layout pass calls it again; loadStarted
        // keeps it from reloading.
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));

        return this;
    }

    // ================== DESTROY ==================

    @Override
    public final void destroy() {
        // The null check makes repeated destroy calls harmless.
        if (maxAdView != null) {
            maxAdView.destroy();
            maxAdView = null;
        }
    }
}
