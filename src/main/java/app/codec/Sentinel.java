/*
 * Stateless class that exposes one shared instance through the static INSTANCE field.
 */
package app.codec;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
}
