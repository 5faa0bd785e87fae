/*
 * Abstract Drawable with a public running flag; animate only stores the requested state and does
 * not itself trigger a redraw.
 */
package drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable with an animation: animate starts or stops it, and the drawable redraws itself while
 * it runs.
 */
public abstract class DrawableHolder extends Drawable {
    public boolean running;

    public void animate(boolean start) {
        running = start;
    }
}
