// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package a1;

/** A provider of the runtime; kind picks which. */
public class d_2 {
    public d_2(Object source, int kind) {
    }
}
