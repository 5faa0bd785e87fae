/*
 * RecyclerView holder for a title row. Its one text view is null until code outside the
 * constructor assigns it.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
