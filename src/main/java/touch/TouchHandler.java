/*
 * Defines a touch callback and a static helper that forwards a touch to it and passes back its
 * consumed result.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handles the touches that a shared touch listener passes on to it.
 */
public interface TouchHandler {
    /**
     * Returns true when the touch was consumed.
     */
    boolean onTouch(View view, MotionEvent event);

    /**
     * Hands the touch to handler and returns whether it was consumed.
     */
    static boolean handleTouch(TouchHandler handler, View view, MotionEvent event) {
        // The handler's answer is returned unchanged; a null handler throws NullPointerException.
        return handler.onTouch(view, event);
    }
}
