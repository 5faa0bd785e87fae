/*
 * An Action whose target is always a TaskRunnable, and each kind reads that runnable's own target
 * further. Kind 5 goes through a MultiDelegate to a PresenterViews. Every other kind, and any
 * direct call of onDismiss, treats the runnable's target as a MainDeferredTask.
 */
package app.actions;

import android.view.View;

import ads.Action;
import ads.scar.loader.TaskRunnable;

import app.bridge.MultiDelegate;
import app.callbacks.MainDeferredTask;
import app.fragment.QuizFragment;
import app.presenter.PresenterViews;

import daily.reward.PackageNameProvider;

/**
 * Callbacks of the shared task runner's work, chosen by kind. Kind 5 ends the close icon's pop-in
 * by hiding it; kind 8 is told when the daily reward view is dismissed and refreshes the quiz
 * tab's coins.
 */
public final class ActionCallback implements Action, PackageNameProvider {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        if (kind == 5) {
            // Two nested casts: the runnable's target must be a MultiDelegate whose target is a
            // PresenterViews. INVISIBLE keeps the icon's space in the layout, unlike GONE.
            PresenterViews views = (PresenterViews) ((MultiDelegate) ((TaskRunnable) target).target).target;
            views.closeIcon.setVisibility(View.INVISIBLE);
        } else {
            onDismiss();
        }
    }

    public void onDismiss() {
        // Called directly through PackageNameProvider, this still expects the runnable's target to
        // be a MainDeferredTask, whatever the kind.
        MainDeferredTask task = (MainDeferredTask) ((TaskRunnable) target).target;
        // The quiz tab is the third fragment; it may not be created yet.
        QuizFragment quiz = (QuizFragment) task.activity.fragments.get(2);
        if (quiz != null) {
            quiz.updateCoinCount();
        }
    }
}
