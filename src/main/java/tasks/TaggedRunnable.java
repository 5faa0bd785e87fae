/*
 * Carries a listener and a kind until run, where the kind picks the step that is carried out.
 */
package tasks;

import app.callback.MultiTypeCallback;
import app.listeners.TaggedListener;

/**
 * A UI-thread step for a listener; kind picks it. Kind 21: a VIP purchase ended, so the VIP
 * screen reports the VIP state to its caller and closes, as its offer footer does.
 */
public final class TaggedRunnable implements Runnable {
    public final TaggedListener listener;
    public final int kind;

    public TaggedRunnable(TaggedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 21 does anything; any other kind makes run return without effect.
        if (kind == 21) {
            new MultiTypeCallback(listener.target, 21).invoke();
        }
    }
}
