/*
 * Each controller gets a back-reference to the tracker when the tracker is built, and keeps its
 * latest state and the ids it matches. areAllConstraintsMet asks each controller in turn, and
 * onConstraintsNotMet forwards ids to the callback. Both take the same lock, so a check and a
 * callback never overlap.
 */
package constraints;

import androidx.work.Logger;

import java.util.List;

import app.work.constraint.ConstraintController;

/**
 * Combines the constraint controllers of a set of work: a work id is ready only when no controller
 * holds it back.
 */
public class WorkConstraintsTracker {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /** Guards the checks and the callback. */
    public final Object lock = new Object();
    public final WorkConstraintsCallback callback;
    private final ConstraintController[] controllers;

    public WorkConstraintsTracker(WorkConstraintsCallback callback, ConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            // The back-reference lets each controller report its changes through this tracker.
            controller.tracker = this;
        }
    }

    /**
     * False when any controller tracks the id and its last state fails that controller's
     * constraint.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object state = controller.state;
                // A controller with no state yet holds nothing back, and a blocking state matters
                // only for ids that controller tracks.
                if (state != null && controller.isConstrained(state)
                        && controller.matchingIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by "
                            + controller.getClass().getSimpleName());
                    return false;
                }
            }
            // With no controllers, or none blocking, every id counts as met.
            return true;
        }
    }

    public void onConstraintsNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // The callback may be null, and the ids are then dropped.
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }
}
