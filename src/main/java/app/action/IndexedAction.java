/*
 * An Action whose invoke() is empty; instances differ only in the index they keep.
 */
package app.action;

import ads.Action;

/**
 * A callback with nothing to run afterwards. index names the call site (6: the VIP offer's
 * exchange animation), so stack traces tell them apart.
 */
public final class IndexedAction implements Action {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override
    public void invoke() {
    }
}
