// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package o1;

/** The event store's schema manager. */
public class x_2 {
    public x_2(Object context, boolean inMemory, Object dbName, int schemaVersion) {
    }
}
