/*
 * Finds or creates the models folder under the app's files directory.
 */
package model;

import java.io.File;

import com.code.bibleproject.app.MainApplication;

/**
 * The folder the downloaded model files are kept in (created on first use).
 */
public final class CacheDirectory {

    private CacheDirectory() {
    }

    /** The folder, or null before the application is up or when it cannot be made. */
    public static File get() {
        // Before the application object exists there is no files directory to build the path on.
        if (MainApplication.instance == null) {
            return null;
        }
        File dir = new File(MainApplication.instance.getFilesDir(), "models");
        // mkdirs also creates missing parents; when it fails, null tells the caller there is
        // nowhere to store files.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
