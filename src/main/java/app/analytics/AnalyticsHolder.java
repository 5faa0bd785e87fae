/*
 * Gives the app one static place for analytics logging and a few stored switches. logEvent reads
 * the shared FirebaseAnalytics field once and drops events while it is null. The two flag pairs
 * read and write Boolean values through PrefUtil under one preference file key, each pair with its
 * own default. The guide-message name is built from the current AppConfig.languageCode each time
 * it is asked for.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.storage2.PrefUtil;
import config.AppConfig;

/**
 * Holds the analytics instance and a few settings read next to it: the daily-notification
 * switch, whether the notification prompt was answered, and the chat guide-message file name.
 */
public final class AnalyticsHolder {

    /** Set by AdsManager once the user has agreed; null until then. */
    public static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHolder() {
    }

    /** Passes an event to analytics; nothing is sent before analytics is set up. */
    public static void logEvent(Bundle params, String name) {
        // Read into a local once, so a concurrent change to the static field cannot null it
        // between the check and the call.
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    /** Whether the daily notifications are switched on in the settings (on by default). */
    public static boolean isNotificationEnabled(Context context) {
        // Reading and saving pass the same default, so both sides agree on the value used when
        // nothing is stored.
        return (Boolean) PrefUtil.getValue(context, "r_n_s_f", "k_r_nt_s_f", Boolean.TRUE);
    }

    public static void setNotificationEnabled(Context context, boolean enabled) {
        PrefUtil.saveValue(context, "r_n_s_f", "k_r_nt_s_f", enabled, Boolean.TRUE);
    }

    /** Whether the quit screen's notification offer was taken up already. */
    public static boolean isNotifyApplied(Context context) {
        return (Boolean) PrefUtil.getValue(context, "r_n_s_f", "k_n_a_f", Boolean.FALSE);
    }

    public static void setNotifyApplied(Context context, boolean applied) {
        PrefUtil.saveValue(context, "r_n_s_f", "k_n_a_f", applied, Boolean.FALSE);
    }

    /**
     * The chat guide-message file for the app language: with the asset folder
     * ("chat/guide_msg_es.json") for the bundled copy, or the bare name for the saved copy.
     */
    public static String getGuideMsgFileName(boolean withAssetFolder) {
        // The name is only composed here; whether a file exists for that language is left to the
        // caller.
        String name = "guide_msg_" + AppConfig.languageCode + ".json";
        return withAssetFolder ? "chat/" + name : name;
    }
}
