/*
 * Holds an appcompat ActionMode; close() ends that mode, and the contextual bar goes with it.
 */
package app.actionmode;

import androidx.appcompat.view.ActionMode;

/**
 * The close button of a contextual action bar: closing finishes its action mode.
 */
public final class ActionModeHandle {
    public final ActionMode mode;

    public ActionModeHandle(ActionMode mode) {
        this.mode = mode;
    }

    public void close() {
        mode.finish();
    }
}
