/*
 * Caches a devotion row's views. FavoriteAdapter fills its fields in onCreateViewHolder and reads
 * them in onBindViewHolder; unlike the prayer holders, it also has a title view.
 */
package favorite.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DevotionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Rewritten on every bind from DevotionHelper.
     */
    public boolean favorite;
    public TextView date, title, bookChapterVerse, verseText;
    public ImageView favoriteIcon, imageView;
    public FrameLayout shareButton, favoriteButton;
    public LinearLayout favoriteLayout;

    public DevotionViewHolder(View itemView) {
        super(itemView);
    }
}
