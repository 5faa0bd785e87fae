/*
 * Static argument checks; the private constructor keeps the class from being instantiated.
 */
package collect;

/**
 * Argument checks used while building the immutable sequences of this package.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Returns value unchanged, or throws IllegalArgumentException naming the argument when it is
     * negative. Example: checkNonNegative(-1, "initialCapacity") throws.
     */
    public static int checkNonNegative(int value, String name) {
        // Zero passes, so an empty sequence can still be asked for.
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
