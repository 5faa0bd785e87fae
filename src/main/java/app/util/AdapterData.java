/*
 * Carries one mutable version string for an ad adapter; it is null until set.
 */
package app.util;

/**
 * The adapter's own version data, kept with a SCAR loader factory.
 */
public final class AdapterData {
    public String version;
}
