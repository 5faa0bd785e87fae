/*
 * Looks up a reflective method handle once, when the class first loads, and publishes it through a
 * final static field for callers to invoke.
 */
package widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

/**
 * The hidden View.computeFitSystemWindows(Rect, Rect), looked up once; null where the platform
 * does not have it.
 */
public final class ViewUtils {
    public static final Method computeFitSystemWindowsMethod;

    static {
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            // getDeclaredMethod can return a method that is not public, and such a method cannot
            // be invoked until it is marked accessible.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            // Only NoSuchMethodException is caught. The field then stays null, so every caller
            // must check for null before invoking it.
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
        }
        computeFitSystemWindowsMethod = method;
    }

    private ViewUtils() {
    }
}
