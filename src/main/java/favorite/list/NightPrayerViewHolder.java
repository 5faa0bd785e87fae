/*
 * Caches a night-prayer row's views for FavoriteAdapter, which assigns the fields in
 * onCreateViewHolder and reads them during binding. It has no title view.
 */
package favorite.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NightPrayerViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout favoriteLayout;
    /**
     * Rewritten on every bind from MNPrayerHelper.
     */
    public boolean favorite;
    public TextView date, bookChapterVerse, verseText;
    public ImageView favoriteIcon, imageView;
    public FrameLayout shareButton, favoriteButton;

    public NightPrayerViewHolder(View itemView) {
        super(itemView);
    }
}
