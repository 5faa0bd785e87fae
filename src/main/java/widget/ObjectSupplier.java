/*
 * A single-method interface that a lambda can implement, returning an untyped object.
 */
package widget;

/**
 * Supplies one object on request.
 */
public interface ObjectSupplier {
    Object get();
}
