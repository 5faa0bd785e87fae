/*
 * Keeps the object passed to the constructor in the final field c.
 */
package B0;

/**
 * A toolbar's listener of its menu view's item clicks; c is the toolbar.
 */
public class u_2 {
    public final Object c;

    public u_2(Object toolbar) {
        this.c = toolbar;
    }
}
