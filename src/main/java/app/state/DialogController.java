/*
 * Bundles a dialog button with the handler and the dialog object that its click sends. All three
 * are fixed at construction.
 */
package app.state;

import android.os.Handler;
import android.widget.Button;

/**
 * A dialog button's controller: a click sends message 1 with the dialog (id) to the handler, which
 * dismisses the dialog on the main thread.
 */
public final class DialogController {
    public final Button button;
    public final Handler handler;
    /**
     * id is passed with the message so the handler knows which dialog to dismiss.
     */
    public final Object id;

    public DialogController(Button button, Handler handler, Object id) {
        this.button = button;
        this.handler = handler;
        this.id = id;
    }
}
