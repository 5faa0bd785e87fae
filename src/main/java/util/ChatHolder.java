/*
 * Declares a supplier that returns one value each time it is called.
 */
package util;

/**
 * Produces a value when asked; value() returns it.
 */
public interface ChatHolder {
    Object value();
}
