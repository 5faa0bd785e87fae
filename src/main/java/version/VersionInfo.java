/*
 * Version string as a compile-time constant, which javac copies into each class that references
 * it.
 */
package version;

public final class VersionInfo {
    public static final String version = "7.1.1";
}
