/*
 * Wraps one untyped value that callers read and overwrite in place.
 */
package app.dispatch2;

/**
 * A mutable slot for one value.
 */
public class ValueHolder {
    public Object value;
}
