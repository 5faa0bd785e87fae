/*
 * Runs on every scroll change of the plan page's view tree. It returns early once nativeAd is set
 * or while the scroll view is off screen, and the bannerPreloaded flag lets the first visible
 * scroll run its extra step only once.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.code.bibleproject.activity.DailyPlanActivity;

import com.code.bibleproject.app.MainApplication;

/**
 * Loads the plan page's banner once its anchor has scrolled into sight: the ad is requested once,
 * then shown on each scroll until one comes back. rect receives the visible part of the anchor.
 */
public final class PlanScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DailyPlanActivity activity;
    public final Rect rect;

    public PlanScrollListener(DailyPlanActivity activity, Rect rect) {
        this.activity = activity;
        this.rect = rect;
    }

    @Override
    public void onScrollChanged() {
        // getGlobalVisibleRect fills rect and returns false when no part of the scroll view is on
        // screen, so scrolls while it is hidden do nothing.
        if (activity.nativeAd != null || !activity.nestedScrollView.getGlobalVisibleRect(rect)) {
            return;
        }
        if (!activity.bannerPreloaded) {
            com.facebook.appevents.i.b(MainApplication.instance, "");
            activity.bannerPreloaded = true;
        }
        activity.nativeAd = com.facebook.appevents.i.v(activity.bannerContainer, "", activity);
    }
}
