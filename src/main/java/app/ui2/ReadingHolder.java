package app.ui2;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ReadingHolder.java
 * ─────────────────────────────────────────────────────────────────────────────
 * A ViewHolder for the verse text rows shown by ListBaseAdapter in
 * DailyPlanActivity. Stores the view references so the adapter doesn't need
 * to call findViewById() on every bind.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public final class ReadingHolder {

    // The verse text content
    public TextView textView;

    // A LinearLayout wrapper that the adapter hides on bind
    public LinearLayout container;
}
