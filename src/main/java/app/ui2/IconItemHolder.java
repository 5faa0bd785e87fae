/*
 * Plain holder object for an icon row, with a root view, an icon and two text lines.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconItemHolder {
    public View rootView;
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
}
