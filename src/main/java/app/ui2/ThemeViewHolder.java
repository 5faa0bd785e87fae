/*
 * RecyclerView holder for a theme row with title, subtitle, icon, lock, badge and action button.
 * The constructor only stores the item view, so every field stays null until assigned.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView lockView;
    public Button actionButton;
    public ImageView badgeView;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
