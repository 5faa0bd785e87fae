// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package S2;

/** The event store provider; kind picks which. */
public class a_2 {
    public a_2(int kind, Object first, Object second) {
    }
}
