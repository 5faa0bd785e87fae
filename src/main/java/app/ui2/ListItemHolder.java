/*
 * Caches the four views of a plan row so a recycled row can be refilled without looking them up
 * again.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one plan row (item_plan_list): the row itself, the cover, the title and the
 * subtitle. Kept in the row's tag.
 */
public final class ListItemHolder {
    public View root;
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
}
