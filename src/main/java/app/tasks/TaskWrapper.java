/*
 * Runs one piece of start-up work chosen by kind; the same object can also be handed over as a
 * start-up listener.
 */
package app.tasks;

import com.code.bibleproject.app.MainApplication;

import sound.ToastHelper;
import app.startup.StartupListener;

/**
 * Start-up work handed to the background executor by the application. Kind 10 is the listener
 * given to the advertising-id task and has no work of its own; kind 11 loads the sound effects into
 * the shared SoundPool.
 */
public final class TaskWrapper implements Runnable, StartupListener {
    public final int kind;

    public TaskWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 11 has work here; every other kind, 10 included, returns without doing
        // anything.
        switch (kind) {
            case 11:
                ToastHelper.loadSounds(MainApplication.instance);
                return;
            default:
        }
    }
}
