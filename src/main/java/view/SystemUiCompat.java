/*
 * Reads the system UI visibility flags of the window a view is attached to.
 */
package view;

import android.view.View;

/**
 * System UI flags of a view's window.
 */
public final class SystemUiCompat {
    private SystemUiCompat() {
    }

    /**
     * The system UI visibility flags of the window the view is attached to.
     */
    @SuppressWarnings("deprecation")
    public static int getWindowSystemUiVisibility(View view) {
        // Deprecated platform call, kept through the warning suppression above; the flags come
        // from the view's window, not the view.
        return view.getWindowSystemUiVisibility();
    }
}
