// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package r6;

import java.util.concurrent.Callable;

import K0.h_2;

/** Writes one crash to the local log; here nothing is written. */
public class g_2 implements Callable<Object> {
    public g_2(j_2 handler, long timestamp, Throwable error, Thread thread, h_2 session) {
    }

    @Override
    public Object call() {
        return null;
    }
}
