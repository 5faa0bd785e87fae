/*
 * RecyclerView holder for a prayer row; PrayerDeleteListener reads its adapter position to know
 * which row to remove.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PrayerHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public View leftView;
    public View rightView;
    public View dividerView;
    public ImageView iconView;
    public TextView countText;

    public PrayerHolder(View itemView) {
        super(itemView);
    }
}
