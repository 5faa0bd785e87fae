package app.work.constraint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Logger;

import app.dispatch.ConstraintTracker;

import constraints.WorkConstraintsCallback;
import constraints.WorkConstraintsTracker;

import model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A "controller" of constraints on a set of {@link WorkSpec}s.
 */
public abstract class ConstraintController {

    /**
     * Subclasses decide which specs match and which states fail. This class keeps the matching ids
     * and forwards states to tracker.
     */
    public final ConstraintTracker constraintTracker;
    /**
     * Rebuilt from scratch on every updateConstraints call. When it is empty, this controller is
     * not subscribed.
     */
    public final ArrayList<String> matchingIds = new ArrayList<>();
    /**
     * May be null, in which case notifyTracker sends nothing.
     */
    public WorkConstraintsTracker tracker;
    /**
     * Stays null until this controller registers with the tracker. A null state is reported as not
     * met.
     */
    public Object state;

    public ConstraintController(@NonNull ConstraintTracker tracker) {
        constraintTracker = tracker;
    }

    /**
     * Does the {@link WorkSpec} have constraints that this controller handles?
     *
     * @param workSpec WorkSpec to test.
     * @return {@code true} if the controlled constraints apply to this {@code workSpec}
     */
    public abstract boolean matchesWorkSpec(@NonNull WorkSpec workSpec);

    /**
     * Does the given system state fail the controlled constraint?
     *
     * @param state The system state
     * @return {@code true} if the constraint is not met.
     */
    public abstract boolean isConstrained(@NonNull Object state);

    /**
     * Update set of {@link WorkSpec}(s) that could control the constraint.
     *
     * @param workSpecs {@link Collection} of {@link WorkSpec}(s) to track.
     */
    public final void updateConstraints(Collection<WorkSpec> workSpecs) {
        // Add work specs which this controller handles.
        matchingIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (matchesWorkSpec(workSpec)) {
                matchingIds.add(workSpec.id);
            }
        }
        // With no matching specs the controller drops its subscription, so the tracker no longer
        // notifies it.
        if (matchingIds.isEmpty()) {
            // Remove ourselves from being subscribed to constraint
            constraintTracker.removeController(this);
        } else {
            // Add ourselves to start listening for changes.
            ConstraintTracker constraintTracker = this.constraintTracker;
            // Holding the tracker's lock keeps the listener add, the initial read and the tracking
            // start together against other controllers.
            synchronized (constraintTracker.lock) {
                // The state is read only when the listener set changes. A controller that is
                // already registered keeps its stored state.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s",
                                        constraintTracker.getClass().getSimpleName(),
                                        constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    state = constraintTracker.currentState;
                    notifyTracker(tracker, state);
                }
            }
        }
        // Immediately send the current state.
        notifyTracker(tracker, state);
    }

    /**
     * Informs the {@code tracker} about the {@code state}: if it satisfies this constraint, the
     * matching ids whose other constraints are met as well are passed on to the callback;
     * otherwise the tracker is told that the constraint is not met.
     *
     * @param tracker {@link WorkConstraintsTracker} to inform once the state has been taken into
     *                account.
     * @param state   The current state of the constraint.
     */
    public final void notifyTracker(@Nullable WorkConstraintsTracker tracker, @Nullable Object state) {
        // Nothing is sent without matching ids or without a tracker.
        if (!matchingIds.isEmpty() && tracker != null) {
            if (state != null && !isConstrained(state)) {
                ArrayList<String> matchingIds = this.matchingIds;
                // Each id is checked under the tracker's lock. Ids that still have another
                // constraint unmet are left out.
                synchronized (tracker.lock) {
                    ArrayList<String> unconstrainedIds = new ArrayList<>();
                    for (String id : matchingIds) {
                        if (tracker.areAllConstraintsMet(id)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, "Constraints met for " + id);
                            unconstrainedIds.add(id);
                        }
                    }
                    WorkConstraintsCallback callback = tracker.callback;
                    if (callback != null) {
                        // The list may be empty when every matching id still waits on another
                        // constraint.
                        callback.onAllConstraintsMet(unconstrainedIds);
                    }
                }
            } else {
                // A null state also lands here, so every matching id is reported as not met.
                tracker.onConstraintsNotMet(matchingIds);
            }
        }
    }
}
