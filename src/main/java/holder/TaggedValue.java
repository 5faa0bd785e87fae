/*
 * Immutable triple of an int kind, a value and a tag, all set once in the constructor.
 */
package holder;

/**
 * A value with a kind and a tag. The media metrics code uses kind 16 for a pending track format,
 * tagged with the id of the session it belongs to.
 */
public final class TaggedValue {
    public final int kind;
    public final Object value;
    public final Object tag;

    public TaggedValue(int kind, Object value, Object tag) {
        this.kind = kind;
        this.value = value;
        this.tag = tag;
    }
}
