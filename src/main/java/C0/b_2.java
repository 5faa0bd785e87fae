/*
 * Three mutable public slots with no constructor, so each starts null until assigned.
 */
package C0;

/**
 * A running ad load: the store of loaded ads (c, a C7.b_2), the request (f, a t7.c_2) and the ad
 * that came back (d, a w7.d_2).
 */
public final class b_2 {
    public Object c;
    public Object f;
    public Object d;
}
