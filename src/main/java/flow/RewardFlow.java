/*
 * Forwards the two ad callbacks to static calls on b_2: onRewarded to rewardEarned and onHidden to
 * flowEnded. The stored ad is not passed along to either call.
 */
package flow;

/**
 * The show flow of the rewarded ad: the reward and the end of the show go to the app's rewarded
 * flow (com.facebook.applinks.b_2), which runs the caller's reward and close callbacks.
 */
public final class RewardFlow {
    /** The rewarded ad being shown; a RewardedAdState. */
    public final Object ad;

    public RewardFlow(Object ad) {
        this.ad = ad;
    }

    /** The ad granted its reward. */
    public void onRewarded() {
        com.facebook.applinks.b_2.rewardEarned();
    }

    /** The ad was closed: the flow ends. */
    public void onHidden() {
        com.facebook.applinks.b_2.flowEnded();
    }
}
