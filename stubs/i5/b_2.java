// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package i5;

/** A component of the runtime; kind picks which. */
public class b_2 {
    public b_2(Object first, Object second, Object third, int kind) {
    }
}
