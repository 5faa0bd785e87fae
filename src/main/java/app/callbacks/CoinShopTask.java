/*
 * Runnable whose mode picks one step of the coin shop screen. Mode 0 shrinks the root layout to
 * fit the screen. Modes 1 and 2 show and hide secondaryView, and modes 3 and 4 show and hide the
 * progress view; mode 4 also plays a sound and refreshes the coin count. Mode 5 posts mode 6,
 * which animates secondaryView along a curve, and any other mode starts the entrance animation.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.QuizActivity;

import app.ui.AppUtils;
import sound.ToastHelper;

/**
 * New instances are built inside run for modes 5 and 6, so one class covers the whole chain of
 * steps.
 */
public final class CoinShopTask implements Runnable {

    public final int mode;

    public final CoinShopActivity activity;

    public CoinShopTask(CoinShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Scales the layout down when it is taller than the usable screen height
                int height = activity.rootLayout.getHeight();
                int offsetDp = AppUtils.dimenToDp(2131168585, activity);
                int offsetPx = AppUtils.dpToPx(activity, offsetDp);
                // The dimension is read as dp and converted to px, so the margin has the same unit
                // as getHeight before the two are added.
                int requiredHeight = height + offsetPx;
                int usableHeight = AppUtils.getUsableScreenHeight(activity);
                if (usableHeight < requiredHeight) {
                    // Example: a usable height of 1600 px against a required 2000 px gives 0.8 on
                    // both axes, which keeps the aspect ratio. When the layout fits, no scale is
                    // set at all.
                    float ratio = (float) usableHeight / (float) requiredHeight;
                    activity.rootLayout.setScaleX(ratio);
                    activity.rootLayout.setScaleY(ratio);
                }
                break;
            case 1:
                activity.secondaryView.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.secondaryView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                activity.progressView.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.progressView.setVisibility(View.INVISIBLE);
                ToastHelper.play(2131820551);
                activity.refreshCoinCount();
                break;
            case 5:
                int index = CoinShopActivity.DEFAULT_STATE;
                // Mode 5 does no view work itself. Posting mode 6 through runOnUiThread keeps the
                // curve animation on the UI thread, whatever thread runs this task.
                activity.runOnUiThread(new CoinShopTask(activity, 6));
                break;
            case 6:
                // Tasks for modes 1 and 2 are handed over as callbacks, one making secondaryView
                // visible and one hiding it, with 400 ms as the duration.
                QuizActivity.animateViewAlongCurve(activity.secondaryView, activity.headerView, activity.overlayView,
                        400L, new CoinShopTask(activity, 1), new CoinShopTask(activity, 2));
                break;
            default:
                int defaultValue = CoinShopActivity.DEFAULT_STATE;
                activity.startEntranceAnimation();
                break;
        }

    }
}
