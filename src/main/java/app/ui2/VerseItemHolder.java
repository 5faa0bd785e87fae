package app.ui2;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * VerseItemHolder.java — Plan Expandable List — Verse Rows
 * ─────────────────────────────────────────────────────────────────────────────
 * The verse row holder of the plan's expandable list.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public final class VerseItemHolder {

    // The verse text
    public TextView verseText;

    // The reference label (e.g. "John 3:16")
    public TextView referenceText;

    // The tappable row container; its OnClickListener opens the passage
    // in MainActivity
    public LinearLayout clickArea;
}
