/*
 * Immutable pair of two objects, d and f, set once in the constructor.
 */
package D8;

/**
 * Holds the two parts a provider builds its value from.
 */
public final class p_2 {
    public final Object d;
    public final Object f;

    public p_2(Object d, Object f) {
        this.d = d;
        this.f = f;
    }
}
