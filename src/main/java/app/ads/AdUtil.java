package app.ads;

import android.content.Context;

import app.storage2.PrefUtil;

/**
 * VIP state. isVip reads the flag that a completed VIP purchase stores; without one the user is
 * not VIP.
 */
public final class AdUtil {

    private AdUtil() {
    }

    public static boolean isVip(Context context) {
        return (Boolean) PrefUtil.getValue(context, "FILE_NAME_VIP", "KEY_NAME_IS_VIP", false);
    }
}
