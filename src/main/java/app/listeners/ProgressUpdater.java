/*
 * Keeps the WorkDatabase handed to its constructor, fixed for the object's life, with a constant
 * log tag.
 */
package app.listeners;

import androidx.work.impl.WorkDatabase;

/**
 * Stores the progress that running work reports, in the work database.
 */
public final class ProgressUpdater {
    public static final String TAG = "WM-WorkProgressUpdater";

    public final WorkDatabase workDatabase;

    public ProgressUpdater(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
