package app.ui2;

import android.widget.TextView;

/**
 * VerseViewHolder.java
 * ─────────────────────────────────────────────────────────────────────────────
 * Holds the two TextView references for a single verse row. This class caches
 * them in a "view holder" pattern so the adapter can reuse the holder each time
 * ListView asks for a view of this type.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public final class VerseViewHolder {

    // Reference line ("Book chapter:verse-text")
    public TextView titleView;

    // Second text line of the row
    public TextView detailView;
}
