package app.playservice;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the Play Store review service connection of the in-app review client. It binds to
 * nothing: requests posted to its handler run on its own thread and are answered locally.
 */
public final class ReviewService {
    public final Object lock = new Object();
    /** Requests not yet answered; each removes itself when its task completes. */
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    /** How many requests hold the (stand-in) connection. */
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger;
    private Handler handler;

    public ReviewService(PlayLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("PlayCore-Review", 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
