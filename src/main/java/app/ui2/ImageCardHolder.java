/*
 * RecyclerView holder for an image card. The constructor looks up no views, so the three fields
 * stay null until a caller assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.customView.RadiusImageView;

public final class ImageCardHolder extends RecyclerView.ViewHolder {
    public View imageContainer;
    public RadiusImageView coverImage;
    public TextView titleView;

    public ImageCardHolder(View view) {
        super(view);
    }
}
