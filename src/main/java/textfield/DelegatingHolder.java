/*
 * Holds one untyped reference, which callers cast to the current handler.
 */
package textfield;

/**
 * A text field's end-icon slot; delegate is the handler of the current end icon.
 */
public class DelegatingHolder {
    public Object delegate;
}
