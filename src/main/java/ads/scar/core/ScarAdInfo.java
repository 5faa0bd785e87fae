/*
 * Immutable wrapper around one string key set in the constructor.
 */
package ads.scar.core;

/**
 * Identifies one SCAR ad load; key is the placement id that loaded ads are kept under.
 */
public final class ScarAdInfo {
    public final String key;

    public ScarAdInfo(String key) {
        this.key = key;
    }
}
