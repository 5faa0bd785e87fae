/*
 * Holds the window views and flags of an app-compat screen that the insets listener reads and
 * updates. Context and subDecor are fixed at construction; the views, the flag and the rectangles
 * are plain mutable fields.
 */
package app.state;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The window state of an app-compat screen that the insets listener keeps in step: the
 * action-mode bar, the guard view drawn under the status bar and the content root they sit in.
 */
public class WindowDelegate {
    public final Context context;
    /** The content root the guard is added to. */
    public final ViewGroup subDecor;
    /**
     * actionModeView, statusGuard and the two rectangles stay null until they are first set.
     */
    public View actionModeView;
    public View statusGuard;
    /** True when action mode draws over the content rather than pushing it down. */
    public boolean overlayActionMode;
    public Rect tempRect1;
    public Rect tempRect2;

    public WindowDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
