/*
 * Keeps a list of WorkManager work specs and answers, per id, whether a spec's constraints hold
 * right now, using a WorkConstraintsTracker built from the process-wide WorkManager's trackers.
 * Callers load the list with c and then query with a. Both methods lock this object, so a lookup
 * never sees a half-replaced list. The callback and task executor are kept in public fields for
 * callers.
 */
package G0;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the constraints of a set of work specs and answers whether all constraints of one of
 * them are met now.
 */
public class c_2 {
    public final WorkConstraintsTracker tracker;
    public final TaskExecutor taskExecutor;
    public final Callback callback;
    public final List<WorkSpec> specs = new ArrayList<>();

    public c_2(Context context, TaskExecutor taskExecutor, Callback callback) {
        this.tracker = new WorkConstraintsTracker(WorkManagerImpl.getInstance(context).getTrackers());
        this.taskExecutor = taskExecutor;
        this.callback = callback;
    }

    /**
     * Replaces the tracked specs with workSpecs.
     */
    public synchronized void c(List<WorkSpec> workSpecs) {
        // Clear and add run under one lock, so a sees either the old list or the new one, never a
        // mix.
        specs.clear();
        specs.addAll(workSpecs);
    }

    /**
     * True when the tracked spec with this id has all its constraints met; false for an unknown id.
     */
    public synchronized boolean a(String workSpecId) {
        // Linear search by id; if two specs share an id, only the first one is checked.
        for (WorkSpec spec : specs) {
            if (spec.id.equals(workSpecId)) {
                return tracker.areAllConstraintsMet(spec);
            }
        }
        return false;
    }

    /**
     * Told when tracked work's constraints become met or unmet.
     */
    public interface Callback {
        void onAllConstraintsMet(List<String> workSpecIds);

        void onAllConstraintsNotMet(List<String> workSpecIds);
    }
}
