/*
 * Holds one name and one value; both fields are final, so an entry never changes after it is
 * created.
 */
package app.callback;

/**
 * One name/value pair attached to a logged event (a row of event_metadata).
 */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
