/*
 * A single static slot shared across the process; it holds at most one overlay, the one stored
 * last.
 */
package overlay;

import android.view.View;

/**
 * Holds the floating overlay view that is currently attached to the window manager, so a later
 * task can remove it.
 */
public final class OverlayHolder {
    public static View overlayView;

    private OverlayHolder() {
    }
}
