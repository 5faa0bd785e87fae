/*
 * Settings a pool applies to each new thread before its task runs.
 */
package concurrent;

import android.os.StrictMode;

/**
 * How the threads of a pool are set up before their task runs: the process priority of the thread
 * and, when set, the StrictMode policy it runs under.
 */
public final class ThreadConfig {
    /**
     * Both fields are final, so one config can be shared by all the threads of a pool.
     */
    public final int threadPriority;
    /** Null leaves the thread's policy as it is. */
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
