/*
 * Holds a ClampedScroller and the run flags for an edge auto-scroll of one ListView. The
 * constructor uses that ListView both as the touch view d and as the scrolled list s.
 */
package T;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a touch is held near its edge. The shared task runner's kind 8 runs one
 * animation step.
 */
public class h_2 {
    public final ClampedScroller b = new ClampedScroller();
    /** The view that receives the touch events. */
    public final View d;
    /** The list that is scrolled. */
    public final ListView s;
    /** Set to restart the timing on the next step. */
    public boolean o;
    /** Set to send the target one cancel event. */
    public boolean p;
    /** True while the animation runs. */
    public boolean q;

    public h_2(ListView target) {
        this.d = target;
        this.s = target;
    }

    /**
     * True while the list can still scroll the way the scroller moves.
     */
    public boolean e() {
        // The sign of the target speed picks the direction: positive asks canScrollList(1),
        // downward, and negative asks -1, upward. With zero speed there is nothing to scroll.
        float speed = b.d;
        if (speed == 0.0f) {
            return false;
        }
        return s.canScrollList(speed > 0 ? 1 : -1);
    }
}
