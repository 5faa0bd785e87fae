// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package E8;

/** The runtime's scheduler; kind picks which. */
public class a_2 {
    public a_2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
    }
}
