/*
 * Resolves report files in the cache's instrument folder through the application context, and
 * deletes them by name.
 */
package storage;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.io.File;

/**
 * The stored instrument reports: one file each in the "instrument" folder of the cache.
 */
public final class ReportStorage {
    private ReportStorage() {
    }

    /** The report folder, or null while the application context is unknown. */
    public static File directory() {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null) {
            return null;
        }
        // Only builds the path; the folder is not created here.
        return new File(context.getCacheDir(), "instrument");
    }

    /** Deletes the named report; a missing one is ignored. Returns whether a file was deleted. */
    public static boolean remove(String name) {
        File dir = directory();
        if (dir == null || name == null) {
            return false;
        }
        // delete returns false when the file does not exist or cannot be removed.
        return new File(dir, name).delete();
    }
}
