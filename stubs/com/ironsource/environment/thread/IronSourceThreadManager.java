// Stand-in for com.ironsource.environment.thread.IronSourceThreadManager (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

/** Runs SDK tasks; here a task runs at once on the calling thread. */
public class IronSourceThreadManager {
    /** Runs the task, then counts the latch down so its waiter goes on. */
    public static void b(Runnable runnable, CountDownLatch doneSignal) {
        try {
            runnable.run();
        } finally {
            doneSignal.countDown();
        }
    }
}
