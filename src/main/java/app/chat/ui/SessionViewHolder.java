/*
 * RecyclerView holder for a session row, with title, content, count and time text views plus
 * divider and footer views. They stay null until assigned outside the constructor.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView contentView;
    public TextView countView;
    public TextView timeView;

    public View dividerView;
    public View footerView;

    public SessionViewHolder(@NonNull View itemView) { super(itemView); }

}
