/*
 * Global-layout listener that does one of two jobs, chosen by type. Type 0 starts an AppLovin
 * banner's request on the first layout pass only. Any other type resizes the view in a
 * ChildViewInfo when the window's visible height changes. It shrinks the view to fit above an
 * on-screen keyboard and restores its original height once the keyboard is gone.
 */
package ads;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.code.bibleproject.app.MainApplication;
import app.layout.ChildViewInfo;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public LayoutChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                AppLovinBannerAd appLovinBannerAd = (AppLovinBannerAd) target;
                // Start loading the banner only once, on the first layout pass
                if (!appLovinBannerAd.loadStarted) {
                    appLovinBannerAd.loadStarted = true;
                    appLovinBannerAd.maxAdView.loadAd();
                    break;
                }
                break;
            default:
                // Resize the view when the visible window height changes
                ChildViewInfo info = (ChildViewInfo) target;
                // On the first pass the view's current height is saved as offset, the height to
                // return to when the keyboard is hidden.
                if (info.isHidden) {
                    info.offset = info.view.getHeight();
                    info.isHidden = false;
                }
                Rect rect = new Rect();
                info.view.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.bottom - rect.top;
                View v = info.view;
                // index holds the visible height from the last handled pass, so nothing is
                // recomputed until that height changes.
                if (visibleHeight != info.index) {
                    int rootViewHeight = v.getRootView().getHeight();
                    int keyboardHeight = rootViewHeight - visibleHeight;
                    int resourceId = MainApplication.instance.getResources()
                            .getIdentifier("status_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when the resource is missing, and state then keeps
                    // its previous value.
                    if (resourceId > 0) {
                        info.state = MainApplication.instance.getResources()
                                .getDimensionPixelSize(resourceId);
                    }

                    // The gap counts as a keyboard only when it is larger than a quarter of the
                    // root height; for example, a root of 2000 px gives a threshold of 500.
                    int threshold = rootViewHeight / 4;
                    FrameLayout.LayoutParams lp = info.layoutParams;

                    if (keyboardHeight > threshold) {
                        // Example: root 2000, visible 1200, keyboard 800 > 500, so the height
                        // becomes 1200 plus the status bar height kept in state.
                        lp.height = (rootViewHeight - keyboardHeight) + info.state;
                    } else {
                        // Gaps at or below the threshold, such as system bars, restore the saved
                        // height.
                        lp.height = info.offset;
                    }

                    v.requestLayout();
                    info.index = visibleHeight;
                }
                break;
        }
    }

}
