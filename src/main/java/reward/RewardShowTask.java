/*
 * Records where a rewarded-ad show came from, sharing the Parent type of the load task.
 */
package reward;

/**
 * Showing a rewarded ad; parent's host is the holder.ViewHolderBinding of the offer's views.
 */
public class RewardShowTask {
    public final RewardLoadTask.Parent parent;

    public RewardShowTask(RewardLoadTask.Parent parent) {
        this.parent = parent;
    }
}
