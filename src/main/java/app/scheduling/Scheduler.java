/*
 * Interface for components that take work specs and run each one once it becomes due.
 */
package app.scheduling;

import model.WorkSpec;

/**
 * Runs work once it is due.
 */
public interface Scheduler {
    void schedule(WorkSpec... workSpecs);
}
