/*
 * Keeps the object passed to the constructor in the final field c.
 */
package V5;

/**
 * Holds the view holder (c, a p2.b_2) whose view is hidden when a run ends.
 */
public final class f_2 {
    public final Object c;

    public f_2(Object c) {
        this.c = c;
    }
}
