/*
 * Keeps the window callback of a toolbar action bar in a small holder object, under field b.
 */
package app.state;

import android.view.Window;

/**
 * A toolbar action bar; b holds the window callback its menu items are passed to.
 */
public class y_2 {
    public final CallbackHolder b;

    public y_2(Window.Callback callback) {
        this.b = new CallbackHolder(callback);
    }

    /**
     * Holds the window callback (b).
     */
    public static final class CallbackHolder {
        /**
         * The callback is fixed at construction and never replaced.
         */
        public final Window.Callback b;

        public CallbackHolder(Window.Callback b) {
            this.b = b;
        }
    }
}
