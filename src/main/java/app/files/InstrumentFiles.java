/*
 * Stores report text as files in the "instrument" folder of the cache directory. getDirectory
 * finds the application and creates the folder when it is absent. writeFile writes UTF-8 text into
 * that folder and gives up silently when any part is missing.
 */
package app.files;

import android.app.Application;
import android.app.ActivityThread;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps instrumentation reports as files in the app's cache, under "instrument".
 */
public final class InstrumentFiles {

    private InstrumentFiles() {
    }

    /**
     * The report directory, created on first use; null when there is no application yet.
     */
    public static File getDirectory() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return null;
        }
        File dir = new File(app.getCacheDir(), "instrument");
        // A folder that cannot be created gives null, the same as having no application.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * Writes content to fileName in the report directory; write errors are ignored.
     */
    public static void writeFile(String fileName, String content) {
        File dir = getDirectory();
        if (dir == null || fileName == null || content == null) {
            return;
        }
        try {
            // An existing file of that name is overwritten, not appended to.
            FileOutputStream out = new FileOutputStream(new File(dir, fileName));
            try {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (Exception ignored) {
        }
    }
}
