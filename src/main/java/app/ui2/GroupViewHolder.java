/*
 * Holds the clickable area and group name label of one story group row, filled by
 * ClassificationListAdapter.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

    public View clickView;
    public TextView groupNameText;

    public GroupViewHolder(View view) {
        super(view);
    }
}
