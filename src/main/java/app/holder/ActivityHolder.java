/*
 * Keeps one Context in a final field for a task that runs later.
 */
package app.holder;

import android.content.Context;

/**
 * Holds the screen a deferred task works on.
 */
public final class ActivityHolder {
    public final Context context;

    public ActivityHolder(Context context) {
        this.context = context;
    }
}
