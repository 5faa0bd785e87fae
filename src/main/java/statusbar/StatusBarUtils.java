/*
 * Gathers static status-bar helpers that work on the Activity, View or Context passed in; none of
 * them keeps state. Heights come from the system dimen status_bar_height. The two switches read a
 * stored preference and the overlay permission. A null activity, view or context makes the
 * view-changing helpers return without doing anything.
 */
package statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.storage2.PrefUtil;

/**
 * Status bar helpers shared by the screens: colour and icon tone, room for the bar under a
 * full-screen layout, and two switches that decide whether the app may show its own screens.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Paints the status bar in the given colour. darkIcons asks for dark icons, for light
     * colours; false keeps the light icons.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be off and the system-bar background flag on, or the window
        // ignores the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Starts from the current flags so that only the light-status-bar bit changes; all other
        // visibility bits stay as they were.
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The status bar height in px (0 when the system does not say). */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimen, which gives a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Moves the view's content below the status bar by adding its height to the top padding. */
    public static void fitStatusBar(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        // Each call adds the height again to the current top padding, so calling it twice on one
        // view leaves twice the room.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Makes the view (a status-bar background strip) exactly as tall as the status bar. */
    public static void adjustStatusBarView(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet is left unchanged.
        if (params != null) {
            params.height = getStatusBarHeight(context);
            view.setLayoutParams(params);
        }
    }

    /** Whether the resident notification service is switched on (on by default). */
    public static boolean isForegroundServiceEnabled(Context context) {
        // The TRUE default applies when the key was never saved, so the service counts as on until
        // it is switched off.
        return (Boolean) PrefUtil.getValue(context, "r_c_f_s_s_f", "k_r_c_f_s_s_f", Boolean.TRUE);
    }

    /** Whether the app may put its own screens over other apps (the overlay permission). */
    public static boolean shouldShowAd(Context context) {
        // Below API 23 the overlay permission is granted at install, so only newer versions ask
        // the system.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
