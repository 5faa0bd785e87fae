// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package t4;

/** Builds the transport runtime: its clock (b), context (c), and the providers it is made of. */
public class j_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object h;
}
