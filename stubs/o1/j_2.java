// Stand-in for part of Google's transport runtime (datatransport, used by Firebase): a plain local replacement; no network, no SDK.
package o1;

import A1.b_2;

/** The event store, built from its clock and configuration. */
public class j_2 {
    public final m_2 clock;
    public final b_2 config;

    public j_2(m_2 clock, b_2 config) {
        this.clock = clock;
        this.config = config;
    }
}
