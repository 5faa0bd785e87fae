/*
 * Five object slots plus a final kind. The constructor fills b, c, d and f, while g starts null
 * and is set only by later assignment.
 */
package I0;

/**
 * Holds the objects one kind of work needs: four parts for the transport runtime's initializer
 * (b to f), and g, the view pager an accessibility action moves.
 */
public final class h_2 {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object g;

    public h_2(int kind, Object b, Object c, Object d, Object f) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
    }
}
