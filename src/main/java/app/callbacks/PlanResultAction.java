/*
 * Action that brings PlanResultActivity back to its content; mode 0 also marks the exit as
 * handled.
 */
package app.callbacks;

import com.code.bibleproject.activity.PlanResultActivity;

import ads.Action;

public final class PlanResultAction implements Action {
    public final int mode;
    public final PlanResultActivity activity;

    @Override
    public void invoke() {
        switch (mode) {
            case 0:
                // The flag is set before showContent runs, so anything showContent triggers
                // already sees exitHandled as true.
                activity.exitHandled = true;
                activity.showContent();
                break;
            default:
                activity.showContent();
                break;
        }
    }

    public PlanResultAction(PlanResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
