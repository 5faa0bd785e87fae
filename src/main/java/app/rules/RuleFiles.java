/*
 * Resolves, and creates if needed, the directory in the app's private files area where model and
 * rules files are kept.
 */
package app.rules;

import android.app.ActivityThread;
import android.app.Application;

import java.io.File;

/**
 * Where model and rules files are kept: "models" in the app's files directory.
 */
public final class RuleFiles {

    private RuleFiles() {
    }

    /**
     * The directory, created on first use; null when there is no application yet.
     */
    public static File getDirectory() {
        // There is no application object early in process start, so the method returns null then
        // instead of throwing.
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return null;
        }
        File dir = new File(app.getFilesDir(), "models");
        // mkdirs is tried only when the path is absent, and a failed create gives null rather than
        // a directory that does not exist.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
