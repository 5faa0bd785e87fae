/*
 * Builds the quiz screen's reward prompt from the views passed in and takes the quiz screen from
 * the container's context. The reward and earned state come from RewardController, and the
 * activity field comes from PresenterViews.
 */
package presenter;

import android.view.View;

import com.code.bibleproject.activity.QuizActivity;

import ads.QuizCallback;
import reward.RewardController;

/**
 * The reward prompt shown on the quiz screen: its container and the parts that pop in when it
 * opens. Closing animates the container, that is the whole prompt. As a
 * RewardController it holds whether the reward was earned (it has no loading view); as a
 * PresenterViews it carries the quiz screen as its activity (it has none of the guide views).
 */
public class PresenterImpl extends RewardController {
    public final View container;
    public final View titleView;
    public final View messageView;
    public final View imageView;
    public final View buttonView;
    /** Told when the prompt's reward is granted. */
    public QuizCallback callback;

    public PresenterImpl(View container, View titleView, View messageView, View imageView, View buttonView) {
        // Passes null because the prompt has no loading view, so loadingView stays null for this
        // subclass.
        super(null);
        this.container = container;
        this.titleView = titleView;
        this.messageView = messageView;
        this.imageView = imageView;
        this.buttonView = buttonView;
        // Assumes the container was inflated in a QuizActivity. If its context is any other kind,
        // such as a wrapper, the cast throws ClassCastException.
        this.activity = (QuizActivity) container.getContext();
    }
}
