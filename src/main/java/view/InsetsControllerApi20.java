/*
 * Holds a window and a view for system bar control through the view's system UI flags before API
 * 23; later levels subclass it.
 */
package view;

import android.view.View;
import android.view.Window;

/**
 * Controls the system bars of a window before API 23, through the view's system UI flags.
 */
public class InsetsControllerApi20 {
    public final Window window;
    public final View view;

    public InsetsControllerApi20(Window window, View view) {
        this.window = window;
        this.view = view;
    }
}
