/*
 * Builds the JSON fields sent at the start of backend requests, read from the package manager,
 * system defaults, AppConfig and two prefs files. Each call returns a fresh object that the caller
 * adds its own fields to.
 */
package network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.TimeZone;

import app.storage2.PrefUtil;
import config.AppConfig;

/**
 * The identity fields that every request to the app's backend starts with: package, version,
 * system, language, time zone and the install's ids.
 */
public final class AppIdentity {

    private AppIdentity() {
    }

    /** A new JSON object holding the base fields. */
    public static JsonObject buildBaseParams(Context context) {
        JsonObject params = new JsonObject();
        params.addProperty("pkg", context.getPackageName());
        long versionCode = 0L;
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read; older systems only have the int
            // versionCode.
            versionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            versionName = info.versionName == null ? "" : info.versionName;
        } catch (Exception ignored) {
            // an unknown package keeps version 0
        }
        // vc is added as a number and vn as a string, which is empty when the package has no
        // version name.
        params.addProperty("vc", versionCode);
        params.addProperty("vn", versionName);
        params.addProperty("os", Build.VERSION.SDK_INT);
        // ln is the app's chosen language from AppConfig, while lc is the device locale, such as
        // en_US; the two can differ.
        params.addProperty("ln", AppConfig.languageCode);
        params.addProperty("lc", Locale.getDefault().toString());
        params.addProperty("tz", TimeZone.getDefault().getID());
        // Missing ids are sent as empty strings, so both fields are always present.
        params.addProperty("did", (String) PrefUtil.getValue(context, "FILE_NAME_APP", "KEY_NAME_ADID", ""));
        params.addProperty("uid", (String) PrefUtil.getValue(context, "aff_fl", "aff_uid", ""));
        return params;
    }
}
