/*
 * A base class that shares one tracked system state among a set of controllers. Subclasses supply
 * how to read the state and how to start and stop tracking it. removeController holds the lock
 * while it both removes the controller and stops tracking.
 */
package app.dispatch;

import androidx.work.Logger;

import java.util.LinkedHashSet;

import app.work.constraint.ConstraintController;

/**
 * Tracks one system state (battery, storage, network...) for the constraint controllers listening
 * to it. Tracking starts with the first listener and stops when the last one leaves.
 */
public abstract class ConstraintTracker {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    /** Guards listeners and currentState. */
    public final Object lock = new Object();
    /**
     * The set is insertion-ordered and holds no duplicates, so a controller added twice is held
     * once and one removal drops it.
     */
    public final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();
    /** The last state read, null before tracking starts. */
    public Object currentState;

    /**
     * Reads the state directly from the system.
     */
    public abstract Object getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    /**
     * Removes the controller; tracking stops when it was the last listener.
     */
    public void removeController(ConstraintController controller) {
        synchronized (lock) {
            // remove returns false for a controller not in the set, so removing an unknown or
            // already removed controller never stops tracking.
            if (listeners.remove(controller) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
