/*
 * Decides whether the resident notification service should be started, from a stored on/off
 * preference and the service's own running flag.
 */
package app.status;

import android.content.Context;

import com.code.bibleproject.service.UsageRecordNotificationService;

import app.storage2.PrefUtil;

/**
 * State checks for the resident notification that sits in the status bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * True when the resident notification service should be started: the in-app switch (prefs
     * r_c_f_s_s_f, on by default) is on and the service is not already running.
     */
    public static boolean canShowScreen(Context context) {
        // The stored value is cast to Boolean, so the preference must hold a Boolean; when nothing
        // is stored, the default TRUE counts as on.
        boolean enabled = (Boolean) PrefUtil.getValue(context, "r_c_f_s_s_f", "k_r_c_f_s_s_f", Boolean.TRUE);
        // isRunning is read at call time; while it is true the method returns false even with the
        // switch on.
        return enabled && !UsageRecordNotificationService.isRunning.get();
    }
}
