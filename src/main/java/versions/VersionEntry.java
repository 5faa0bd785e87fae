/*
 * Pairs a library id with its version text.
 */
package versions;

/**
 * A library id with its version text, for example ("android-target-sdk", "34").
 */
public final class VersionEntry {
    public final String id;
    public final String version;

    public VersionEntry(String id, String version) {
        this.id = id;
        this.version = version;
    }
}
