/*
 * Keeps the object passed to the constructor in the final field b.
 */
package G5;

/**
 * Holds the player view's controller (b, a V5.f_2).
 */
public final class a_2 {
    public final Object b;

    public a_2(Object b) {
        this.b = b;
    }
}
