/*
 * Keeps a dialog's confirm button and the listeners that run on confirm.
 */
package com.google.android.material.datepicker;

import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

/**
 * A date-picker dialog: o is its confirm button; b tells the positive-button listeners.
 */
public class j_2 {
    public Button o;
    public final List<Runnable> positiveListeners = new ArrayList<>();

    public void b() {
        // Listeners run in the order they were added, on the calling thread, and one that throws
        // stops the ones after it.
        for (Runnable listener : positiveListeners) {
            listener.run();
        }
    }
}
