/*
 * Static helper that reads this app's own version code from the PackageManager.
 */
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the installed app build.
 */
public final class DeviceInfo {

    /**
     * Private, so the class is never instantiated.
     */
    private DeviceInfo() {
    }

    /** The installed version code, or 0 if the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long code is read; the int cast keeps its low 32 bits, which hold
            // the classic versionCode.
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
