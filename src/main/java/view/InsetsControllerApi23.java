/*
 * Adds nothing to its parent here beyond the constructor; it passes window and view straight up.
 */
package view;

import android.view.View;
import android.view.Window;

/**
 * Controls the system bars of a window on API 23 to 25, which adds light status bars.
 */
public class InsetsControllerApi23 extends InsetsControllerApi20 {
    public InsetsControllerApi23(Window window, View view) {
        super(window, view);
    }
}
