/*
 * Holds a clickable view and a text label for one list row; both stay null until assigned.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {

    public View clickView;
    public TextView textView;

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }

}
