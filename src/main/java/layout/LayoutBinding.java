/*
 * Holds one view, the reward container, fixed at construction for callers to change.
 */
package layout;

import android.view.View;

/**
 * The views of a reward layout that its tasks change.
 */
public class LayoutBinding {
    public final View rewardContainer;

    public LayoutBinding(View rewardContainer) {
        this.rewardContainer = rewardContainer;
    }
}
