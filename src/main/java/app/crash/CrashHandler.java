/*
 * Captures the default handler that exists when it is constructed. It logs each uncaught exception
 * at error level with the thread name, then forwards it to that captured handler. When no handler
 * was captured, logging is all that happens.
 */
package app.crash;

import android.app.Application;
import android.util.Log;

/**
 * Process-wide handler for uncaught exceptions. It writes the crash to the log and then hands it
 * to the handler that was installed before it, so the platform still ends the process as usual.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** Set by the application before the handler is installed. */
    public Application application;
    /**
     * previous is read only once, at construction, so a default handler installed later is not
     * chained.
     */
    private final Thread.UncaughtExceptionHandler previous;

    CrashHandler() {
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        // Never hand the exception back to this handler, which would loop.
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
