/*
 * The notification prompt's action; for kind 1 only, it calls requestPermission on the backHandler
 * of the task's activity, and any other kind does nothing.
 */
package app.callbacks;

import ads.Action;

/**
 * Positive action of the main screen's notification prompt (kind 1): asks for the notification
 * permission through the screen's prompt state.
 */
public final class ItemClickListener implements Action {
    public final MainDeferredTask task;
    public final int kind;

    public ItemClickListener(MainDeferredTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        if (kind == 1) {
            task.activity.backHandler.requestPermission();
        }
    }
}
