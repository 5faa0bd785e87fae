package app.ui2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * FindMorePlanHolder.java — Find More Plans list row
 * ─────────────────────────────────────────────────────────────────────────────
 * Caches the views of one row: cover image, title, subtitle (days or
 * progress), the row container and the start button.
 * ─────────────────────────────────────────────────────────────────────────────
 */

public final class FindMorePlanHolder {
    /**
     * Filled once when ListBaseAdapter inflates a row and then reused from the view's tag.
     * ImageLoadListener changes imageView's scale type after each load.
     */
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout container;
    public Button actionButton;
}
