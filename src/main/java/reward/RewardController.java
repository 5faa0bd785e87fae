/*
 * Adds to the prompt views of PresenterViews a flag for whether the reward was earned and an
 * optional loading view.
 */
package reward;

import android.view.View;

import app.presenter.PresenterViews;

/**
 * State of one rewarded ad offer: whether the reward was earned and the view shown while the ad
 * loads. The offer's prompt views are those of a PresenterViews.
 */
public class RewardController extends PresenterViews {
    /**
     * Starts false and is set once the reward is earned.
     */
    public boolean completed;
    public final View loadingView;

    public RewardController(View loadingView) {
        this.loadingView = loadingView;
    }
}
