/*
 * Immutable bundle of what each new load job needs: four task executors, two job listeners and an
 * object pool, all set once in the constructor.
 */
package job;

import androidx.core.util.Pools;

import app.executor.TaskExecutor;

/**
 * Makes load jobs: each job gets these executors, listeners and comes from this pool.
 */
public class JobFactory {
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final TaskExecutor animationExecutor;
    public final JobListener jobListener;
    public final JobListener resourceListener;
    /**
     * The wildcard leaves the element type open, so this class can only acquire from the pool or
     * hand it on.
     */
    public final Pools.Pool<?> pool;

    public JobFactory(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor,
            TaskExecutor sourceUnlimitedExecutor, TaskExecutor animationExecutor,
            JobListener jobListener, JobListener resourceListener, Pools.Pool<?> pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
