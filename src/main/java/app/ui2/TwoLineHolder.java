/*
 * Plain holder for a title and subtitle TextView pair.
 */
package app.ui2;

import android.widget.TextView;

public final class TwoLineHolder {
    public TextView titleView;
    public TextView subtitleView;
}
