/*
 * Static helpers that build PackageManager flag objects from fixed values, look up one content
 * provider by a fixed authority, and register a back-invoked callback at default priority.
 */
package app.prefs;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidFlags {
    /**
     * Unlike defaultResolveFlags, which passes zero, this passes a single fixed nonzero flag
     * value.
     */
    public static PackageManager.ResolveInfoFlags resolveAllFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ComponentInfoFlags defaultComponentFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static ProviderInfo resolveAppMarketProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags infoFlags) {
        // What resolves depends on the flags passed in, and defaultComponentFlags supplies the
        // zero set.
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", infoFlags);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback){
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback);
    }
}
