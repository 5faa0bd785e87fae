/*
 * Adds nothing to its parent here beyond the constructor; it passes window and view straight up.
 */
package view;

import android.view.View;
import android.view.Window;

/**
 * Controls the system bars of a window on API 26 to 29, which adds light navigation bars.
 */
public class InsetsControllerApi26 extends InsetsControllerApi23 {
    public InsetsControllerApi26(Window window, View view) {
        super(window, view);
    }
}
