package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.customView.RadiusImageView;

/**
 * JigsawViewHolder.java
 * ─────────────────────────────────────────────────────────────────────────────
 * A ViewHolder for one cell in the jigsaw background RecyclerView.
 * Because a RecyclerView recycles item views, the adapter calls holder fields
 * directly instead of findViewById() every time.
 * ─────────────────────────────────────────────────────────────────────────────
 */
public final class JigsawViewHolder extends RecyclerView.ViewHolder {

    // The image thumbnail cell
    public RadiusImageView image;

    // Title text of the background
    public TextView titleView;

    /**
     * Only passes the view up. onCreateViewHolder fills image and titleView right after
     * construction.
     */
    public JigsawViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
