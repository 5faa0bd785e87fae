package reward;

import android.view.View;

/**
 * State of one rewarded ad offer: whether the reward was earned and the view shown while the ad
 * loads.
 */
public class RewardController {
    public boolean completed;
    public final View loadingView;

    public RewardController(View loadingView) {
        this.loadingView = loadingView;
    }
}
