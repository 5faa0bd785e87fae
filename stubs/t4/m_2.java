// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package t4;

/** The runtime's executor provider. */
public final class m_2 {
    public static final Object a = new Object();

    private m_2() {
    }
}
