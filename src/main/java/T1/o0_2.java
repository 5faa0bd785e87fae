/*
 * Immutable pair of one object c and an int kind, set in the constructor.
 */
package T1;

/**
 * Holds one object; kind names the use.
 */
public final class o0_2 {
    public final Object c;
    public final int kind;

    public o0_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }
}
