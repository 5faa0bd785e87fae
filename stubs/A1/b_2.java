// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package A1;

/** The event store's configuration. */
public class b_2 {
}
