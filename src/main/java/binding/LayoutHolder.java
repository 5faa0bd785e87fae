/*
 * A mutable slot for one untyped layout object, null until set.
 */
package binding;

/**
 * Keeps an inflated layout.
 */
public final class LayoutHolder {
    public Object layout;
}
