/*
 * Plain holder for one plan row. PlanListAdapter stores it as the row view's tag so recycled views
 * skip repeated findViewById lookups.
 */
package app.ui2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PlanItemHolder {
    public TextView titleText;
    public ImageView iconView;
    public TextView nameText;
    public TextView dayText;
    public LinearLayout progressLayout;
    public RelativeLayout container;
    public ImageView badgeView;
}
