/*
 * Pairs a listener with the Handler on whose thread it is to be called.
 */
package app.tasks;

import android.os.Handler;

/**
 * A registered media-source listener and the handler whose thread it is told on.
 */
public final class ListenerEntry {
    public final Handler handler;
    /**
     * listener is untyped, so users cast it to the listener interface they expect.
     */
    public final Object listener;

    public ListenerEntry(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
