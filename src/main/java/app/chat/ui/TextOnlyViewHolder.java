/*
 * RecyclerView holder for a text-only row. Its single text view starts null and is set outside the
 * constructor.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TextOnlyViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextOnlyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
