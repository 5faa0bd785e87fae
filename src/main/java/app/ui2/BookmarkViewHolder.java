/*
 * Holds the row views of one bookmark. CollectionAdapter.onCreateViewHolder assigns each field
 * after inflating, and onBindViewHolder fills them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public View deleteView;
    public View dividerView;
    public View editView;
    public TextView title;
    public TextView verse;
    public TextView date;

    public BookmarkViewHolder(View view) {
        super(view);
    }
}
