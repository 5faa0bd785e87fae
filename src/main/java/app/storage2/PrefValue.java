/*
 * Cache entry for one preference key: its fixed default, plus cachedValue, which is valid once
 * loaded is true.
 */
package app.storage2;

public final class PrefValue {
    public final String key;
    public final Object defaultValue;
    public boolean loaded;
    public Object cachedValue;


    public PrefValue(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
