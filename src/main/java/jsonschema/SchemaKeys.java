/*
 * key is a plain new Object with identity equals, so only this exact reference matches it in a
 * cache lookup.
 */
package jsonschema;

/**
 * Keys of the per-descriptor schema cache. Each key stands for one kind of value computed from a
 * type descriptor (such as its alternative-name map) and compares by identity.
 */
public final class SchemaKeys {
    /**
     * The key of the alternative-names map.
     */
    public static final Object key = new Object();

    private SchemaKeys() {
    }
}
