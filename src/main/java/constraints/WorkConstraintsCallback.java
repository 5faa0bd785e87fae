/*
 * Receives lists of work ids from WorkConstraintsTracker as their constraints change.
 */
package constraints;

import java.util.List;

/**
 * Told which work ids have all their constraints met, or which no longer do.
 */
public interface WorkConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
