/*
 * RecyclerView holder for a note row; its adapter position is what NoteDeleteListener uses to
 * remove the row.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView contentText;
    public TextView dateText;
    public View leftView;
    public View rightView;
    public View menuView;

    public NoteHolder(View itemView) {
        super(itemView);
    }
}
