/*
 * Declares a supplier that returns a value each time it is called.
 */
package v4;

/**
 * Supplies a value each time it is asked.
 */
public interface ValueProvider {
    Object get();
}
