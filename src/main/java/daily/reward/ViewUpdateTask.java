/*
 * Applies one view update to DailyRewardView, chosen by mode: fitting scaleView to the screen, or
 * showing or hiding the reward views.
 */
package daily.reward;

import android.app.Activity;
import android.view.View;

import app.ui.AppUtils;

import com.code.bibleproject.R;

public final class ViewUpdateTask implements Runnable {
    public final int mode;
    public final DailyRewardView target;

    public ViewUpdateTask(DailyRewardView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Shrinks the content when it does not fit into the usable screen height
                DailyRewardView view = target;
                int scaleHeight = view.scaleView.getHeight();
                Activity activity = view.activity;
                int dp = AppUtils.dpToPx(activity, AppUtils.dimenToDp(R.dimen.space_main_container_left, activity));
                int total = dp + scaleHeight;
                int usable = AppUtils.getUsableScreenHeight(activity);
                if (total > usable) {
                    // Both axes use the same ratio so the content keeps its shape. For example, a
                    // height of 900 plus 100 px from the dimen, against 800 usable, gives 0.8.
                    // Content that already fits keeps its scale.
                    float scale = (float) usable / total;
                    view.scaleView.setScaleX(scale);
                    view.scaleView.setScaleY(scale);
                    return;
                }
                return;
                
            case 1:
                target.rewardView.setVisibility(View.VISIBLE);
                return;
                
            case 2:
                target.rewardPanel.setVisibility(View.VISIBLE);
                return;
                
            // Any mode above 2 hides the panel but keeps its space in the layout, because it uses
            // INVISIBLE rather than GONE.
            default:
                target.rewardPanel.setVisibility(View.INVISIBLE);
        }
    }
}
