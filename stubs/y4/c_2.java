// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package y4;

/** The factory of event dispatchers that merge events. */
public class c_2 {
}
