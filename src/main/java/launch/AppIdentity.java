/*
 * Reads the stored launch count through PrefUtil, passing 0L as the default, and casts the stored
 * object to Long.
 */
package launch;

import android.content.Context;

import app.storage2.PrefUtil;

/**
 * How often the app has been launched: the splash adds one on every hand-off to the next screen
 * (prefs fn_glb, k_r_l_t).
 */
public final class AppIdentity {

    private AppIdentity() {
    }

    public static long getLaunchCount(Context context) {
        return (Long) PrefUtil.getValue(context, "fn_glb", "k_r_l_t", 0L);
    }
}
