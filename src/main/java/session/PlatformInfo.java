/*
 * Holds the device SDK level, read once when the class is first loaded.
 */
package session;

import android.os.Build;

/**
 * Facts about the platform the app runs on. apiLevel is the SDK level of the device.
 */
public final class PlatformInfo {
    public static Integer apiLevel = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
