/*
 * A mutable holder; handler is typed Object and starts null, so readers check it and cast it.
 */
package adcore;

/**
 * Holds the network's ad handler of a mediated app-open ad once it has loaded (for Mintegral an
 * MBSplashHandler).
 */
public final class AdHandlerHolder {
    public Object handler;
}
