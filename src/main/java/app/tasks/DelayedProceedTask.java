/*
 * Runnable for the result page's delayed step. run hops to the UI thread and checks there that the
 * page is still active. Only then does it create and show the daily popup with the given highlight
 * and tell the result context to show the results.
 */
package app.tasks;

import com.code.bibleproject.activity.ResultPageActivity;

import app.daily.popup.DailyCommPopHolder;

/**
 * The delayed step of the result page (mode 2): on the UI thread it opens the daily-tasks popup
 * with the task just done highlighted (0 morning prayer, 1 night prayer, 2 devotion) and lays
 * out the result cards beneath it. Nothing happens once the page was left.
 */
public final class DelayedProceedTask implements Runnable {

    public final int highlightIndex;
    public final int mode;
    public final ResultPageActivity activity;

    public DelayedProceedTask(int highlightIndex, int mode, ResultPageActivity activity) {
        this.highlightIndex = highlightIndex;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so run may be called from any thread.
        activity.runOnUiThread(() -> {
            // The check happens on the UI thread at the moment the block runs, since the page may
            // have stopped or finished after the task was scheduled.
            if (activity.mbAppStopped || activity.isFinishing()) {
                return;
            }
            DailyCommPopHolder popup = new DailyCommPopHolder(activity.PopowaitingView, highlightIndex);
            // The popup is stored on the activity before it is shown, so the page keeps a
            // reference to the popup on screen.
            activity.delayPopupManager = popup;
            popup.show();
            activity.mResultPageContext.showResult();
        });
    }
}
