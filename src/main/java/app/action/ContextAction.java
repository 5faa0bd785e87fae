/*
 * An Action that casts target to ResultPageActivity and calls startPauseTaskIfNeeded when kind is
 * 9. Any other kind does nothing.
 */
package app.action;

import com.code.bibleproject.activity.ResultPageActivity;

import ads.Action;

/**
 * Callback run after an interstitial on a screen; kind picks the screen. Kind 9: the result page
 * goes on to its pause step or shows its result.
 */
public final class ContextAction implements Action {
    public final Object target;
    public final int kind;

    public ContextAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        // The cast happens only for kind 9, so other kinds may hold a target of any type.
        if (kind == 9) {
            ((ResultPageActivity) target).startPauseTaskIfNeeded();
        }
    }
}
