/*
 * Static helpers for analytics, consent, attribution values, the app-open ad and hex decoding.
 * Events go through a to the log and to AnalyticsHolder, and b adds Adjust tracking for names
 * mapped in AdSession.entries. l checks or starts a load on the single app-open controller that
 * openAd creates, and u shows that ad or runs the close action at once. The consent flag and the
 * attribution values share the "f_r_a_p_a_p" preference file. o and p turn hex text into bytes and
 * a whole file into text.
 */
package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ads.Action;
import ads.AdController;
import ads.AdUtils;
import ads.AppOpenAdHolder;
import ads.AppOpenAdManager;
import app.ads3.AdRegistry;
import app.ads3.AdSession;
import app.analytics.AnalyticsHolder;
import app.storage2.PrefUtil;

/**
 * The app's own analytics, consent and app-open ad helpers (the shrinker moved them into this
 * package): events, milestone events, the privacy agreement flag, the stored attribution values,
 * the app-open ad on the splash, and the hex encoding that assets and downloaded files use.
 */
public final class m_2 {
    private static final String TAG = "m_2";

    /** The app-open ad controller; created on first use. State 4 means it is on screen. */
    public static AdController a;

    /** When the app-open ad was last put on screen (ms); the splash ignores back presses just after. */
    public static long d;

    private m_2() {
    }

    /**
     * Logs an analytics event with optional parameters. Events stay in the process: they go to the
     * log and to the analytics holder.
     */
    public static void a(Context context, String event, Bundle params) {
        // Null or empty names are dropped before logging, so callers may pass a name that is not
        // set.
        if (event == null || event.isEmpty()) {
            return;
        }
        Log.d(TAG, "event " + event + (params == null ? "" : " " + params));
        // A null bundle is replaced with an empty one, so the analytics holder always gets a
        // bundle; the bundle is the first argument and the name the second.
        AnalyticsHolder.logEvent(params == null ? new Bundle() : params, event);
    }

    /**
     * Logs a milestone event (RT_n, QP_n, MNP_n, DL_DV_n, BR_n ...): names with an attribution
     * token are tracked under that token, names in the registered list also go to analytics.
     */
    public static void b(Context context, String event) {
        // An event can go to both places: to Adjust only when its mapped value is a String, and to
        // analytics only when its name is in AdRegistry.pending; a name in neither is dropped.
        Object token = AdSession.entries.get(event);
        if (token instanceof String) {
            Adjust.trackEvent(new AdjustEvent((String) token));
        }
        if (AdRegistry.pending.contains(event)) {
            a(context, event, null);
        }
    }

    /** Reads a stored attribution value ("att_*" keys); empty when none was stored. */
    public static String j(Context context, String key) {
        // The cast expects text under the key; a missing key gives the empty default.
        return (String) PrefUtil.getValue(context, "f_r_a_p_a_p", key, "");
    }

    /** Stores an attribution value under its key; a null value is stored as empty text. */
    public static void r(Context context, String key, String value) {
        // Storing null as empty text keeps the rule of j that a missing value and an empty value
        // read the same.
        PrefUtil.saveValue(context, "f_r_a_p_a_p", key, value == null ? "" : value, "");
    }

    /** Whether the user has accepted the privacy agreement on the splash. */
    public static boolean m(Context context) {
        // False until the flag is stored, so a new install starts without consent.
        return (Boolean) PrefUtil.getValue(context, "f_r_a_p_a_p", "k_a_p_a_p", Boolean.FALSE);
    }

    /** Marks the app as activated for install attribution; kept in the log only. */
    public static void n(Activity activity) {
        // Only logs the activity's class name; no other call is made here.
        Log.d(TAG, "activate app " + activity.getClass().getSimpleName());
    }

    /**
     * Whether an app-open ad is loaded. When none is, a load starts, so a later check can pass.
     */
    public static boolean l(Activity activity) {
        // Creating the controller also fixes its unit id, which stays as long as a is not
        // replaced.
        AdController controller = openAd();
        if (controller.isReady()) {
            return true;
        }
        // state 2 marks a load in flight; a failed load puts the state back to 1
        if (controller.state != 2) {
            // Set to 2 before load, so repeated checks during one load do not start another.
            controller.state = 2;
            controller.lastLoadTime = System.currentTimeMillis();
            controller.load(activity);
        }
        return false;
    }

    /**
     * Shows the app-open ad for the given placement. onShown runs when it is on screen, onClosed
     * when it is gone. Without a loaded ad, onClosed runs at once so the caller's flow goes on.
     */
    public static void u(Activity activity, String placement, Action onShown, Action onClosed) {
        AdController controller = openAd();
        // Shows only a loaded ad; otherwise the close action runs before the load is started, so
        // the caller moves on without waiting.
        if (!controller.isReady()) {
            if (onClosed != null) {
                onClosed.invoke();
            }
            // l starts a load only when none is already in flight.
            l(activity);
            return;
        }
        controller.placement = placement;
        controller.onSuccessCallback = onShown;
        controller.dismissListener = onClosed;
        controller.state = 4;
        // One timestamp is stored both here and in AdUtils.lastOpenAdShown, so both readers see
        // the same show time.
        d = System.currentTimeMillis();
        AdUtils.lastOpenAdShown = d;
        controller.show2(activity);
    }

    /** Creates the app-open controller for the network in use, with the next unit id. */
    private static AdController openAd() {
        if (a == null) {
            a = AdUtils.useAdMob ? new AppOpenAdHolder(1) : new AppOpenAdManager(1);
            if (!AdUtils.openUnitIds.isEmpty()) {
                // Same rotation as the interstitial: the index moves first and wraps at the list
                // end, and the choice is made once per controller.
                AdUtils.openIndex = (AdUtils.openIndex + 1) % AdUtils.openUnitIds.size();
                a.adUnitId = AdUtils.openUnitIds.get(AdUtils.openIndex);
            } else {
                a.adUnitId = "";
            }
        }
        return a;
    }

    /**
     * Turns hex text (two digits a byte, either case; whitespace is skipped) back into its bytes.
     * Assets and downloaded files carry their bytes in this form. Null or empty text gives no
     * bytes.
     */
    public static byte[] o(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // Sized for the usual case of two characters per byte.
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        int high = -1;
        for (int index = 0; index < hex.length(); index++) {
            char c = hex.charAt(index);
            if (Character.isWhitespace(c)) {
                continue;
            }
            // Character.digit returns -1 for any character that is not a hex digit, upper or lower
            // case.
            int digit = Character.digit(c, 16);
            if (digit < 0) {
                // The index counts whitespace too, so it gives the position in the original text.
                throw new IllegalArgumentException("not a hex digit at " + index);
            }
            if (high < 0) {
                high = digit;
            } else {
                // The first digit of a pair is the high half: "4f" gives 4 << 4 | 15 = 79.
                out.write((high << 4) | digit);
                high = -1;
            }
        }
        // an odd digit count means the text was cut short
        if (high >= 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        return out.toByteArray();
    }

    /** Reads a whole file as UTF-8 text; a missing or unreadable file gives empty text. */
    public static String p(File file) {
        // Directories and missing paths both fail isFile and give empty text, the same result as
        // an empty file.
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until end of stream, so the whole file ends up in memory.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Bytes that are not valid UTF-8 become replacement characters rather than an error.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "read " + file + ": " + e.getMessage());
            // A read error is logged and gives empty text, so callers cannot tell it apart from an
            // empty file.
            return "";
        }
    }
}
