/*
 * An Action that casts target to ResultPageActivity and calls startPauseTaskIfNeeded when kind is
 * 28. Any other kind does nothing.
 */
package app.action;

import com.code.bibleproject.activity.ResultPageActivity;

import ads.Action;

/**
 * Callback run when an interstitial could not be shown; kind picks the screen. Kind 28: the
 * result page goes on without the ad, exactly as after it.
 */
public final class ContextCallback implements Action {
    public final Object target;
    public final int kind;

    public ContextCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        // Only kind 28 casts, so other kinds never touch target.
        if (kind == 28) {
            ((ResultPageActivity) target).startPauseTaskIfNeeded();
        }
    }
}
