package startup;

/**
 * Marks the connection attempt that a timeout task belongs to.
 */
public final class ActivityLifecycleHelper {
}
