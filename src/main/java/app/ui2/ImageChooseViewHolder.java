/*
 * Holds the views of one image-choice row, which ImageChooseAdapter looks up once and assigns to
 * these public fields after construction.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageChooseViewHolder extends RecyclerView.ViewHolder {

    public View container;
    public ImageView coverImage;
    public TextView dateText, titleText, subtitleText;

    public ImageChooseViewHolder(View itemView) {
        super(itemView);
    }
}
