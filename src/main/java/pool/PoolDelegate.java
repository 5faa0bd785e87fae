/*
 * Holds fixed settings for a connection pool: the scheduler for clean-up, the idle limit and the
 * keep-alive time.
 */
package pool;

import java.util.concurrent.TimeUnit;

import scheduling.TaskScheduler;

/**
 * Settings of a pool of reusable connections: how many idle ones it keeps and for how long; its
 * clean-up runs on the given scheduler.
 */
public final class PoolDelegate {
    public final TaskScheduler scheduler;
    public final int maxIdle;
    public final long keepAliveNanos;

    public PoolDelegate(TaskScheduler scheduler, int maxIdle, long keepAliveDuration, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.maxIdle = maxIdle;
        // The duration is converted to nanoseconds once, so 5 MINUTES gives 300,000,000,000;
        // TimeUnit.toNanos saturates at Long.MAX_VALUE instead of overflowing.
        this.keepAliveNanos = timeUnit.toNanos(keepAliveDuration);
    }
}
