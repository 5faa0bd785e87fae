/*
 * Wraps an ad request key in one final field that is set once.
 */
package t7;

/**
 * An ad request, known by its key a.
 */
public final class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
