// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package o1;

/** The event store's clock. */
public class m_2 {
}
