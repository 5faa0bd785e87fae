/*
 * Runs one deferred step for MainActivity, chosen by mode. Modes 0 and 3 check with TimeTracker
 * that the activity is still alive, then post a TaskRunnable to the UI thread with ids 16 and 17.
 * Mode 1 builds the rating dialog, wires its two buttons to listeners that get this task, stores
 * the dialog in rateDialog, shows it and logs an event. Mode 2 starts ApplyOverlayCardActivity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ApplyOverlayCardActivity;
import com.code.bibleproject.activity.MainActivity;
import com.facebook.appevents.m_2;

import ads.scar.loader.TaskRunnable;
import app.dialog.AlertDialogBuilder;
import app.dispatch3.ActionHandler;
import timing.TimeTracker;
public final class MainDeferredTask implements Runnable {
    public final int mode;

    public MainDeferredTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Activity activity = this.activity;
                // The alive check comes before any UI work, so a task that runs after the activity
                // is gone does nothing.
                if (TimeTracker.isActivityAlive(activity)) {
                    activity.runOnUiThread(new TaskRunnable(this, 16));
                }
                return;
            }
            case 1: {
                MainActivity activity2 = this.activity;
                if (TimeTracker.isActivityAlive(activity2)) {
                    ItemClickListener itemClickListener = new ItemClickListener(this, 1);
                    ActionHandler actionHandler = new ActionHandler(this, 26);
                    // The dialog uses the RatingDialogTheme style. Positive clicks go to an
                    // ItemClickListener in mode 1 and negative clicks to an ActionHandler in mode
                    // 26.
                    AlertDialogBuilder create = new AlertDialogBuilder(activity2, R.style.RatingDialogTheme);
                    create.positiveListener = itemClickListener;
                    create.negativeListener = actionHandler;
                    // rateDialog is assigned before show(), so the activity's field already points
                    // at the dialog when it appears.
                    activity2.rateDialog = create;
                    create.show();
                    m_2.a(activity2, "A_N_P_SH", null);
                }
                return;
            }
            case 2: {
                Context context = this.activity;
                // Unlike the other modes, this one starts ApplyOverlayCardActivity without
                // checking that the activity is alive.
                context.startActivity(new Intent(context, ApplyOverlayCardActivity.class));
                return;
            }
            default: {
                Activity activity = this.activity;
                if (TimeTracker.isActivityAlive(activity)) {
                    activity.runOnUiThread(new TaskRunnable(this, 17));
                }
                return;
            }
        }
    }
}
