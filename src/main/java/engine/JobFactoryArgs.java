/*
 * Seven untyped public fields, all null until assigned; readers must cast each one to the type
 * they expect.
 */
package engine;

/**
 * The parts a load-job factory is built from, kept until the factory is first needed.
 */
public class JobFactoryArgs {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
