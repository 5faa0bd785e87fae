/*
 * Plain holder for a plan row's cover, title, subtitle and action button; it has no lookup logic
 * and its fields start null.
 */
package app.ui2;

import android.widget.Button;
import android.widget.TextView;

import com.code.bibleproject.customView.RadiusImageView;

public final class PlanViewHolder {
    public RadiusImageView coverImage;
    public TextView titleView;
    public TextView subtitleView;
    public Button actionButton;
}
