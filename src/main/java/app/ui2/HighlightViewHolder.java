/*
 * Holds the row views of one highlight. CollectionAdapter.onCreateViewHolder assigns each field,
 * and DeleteClickListener reads the holder's position.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public View deleteView;
    public View dividerView;
    public View editView;
    public TextView title;
    public TextView verse;
    public TextView date;

    public HighlightViewHolder(View view) {
        super(view);
    }
}
