/*
 * RecyclerView row holder for a chat item, with slots for a container, an action button, header,
 * content and footer views, and four text views. The constructor only passes the row to the base
 * class, so every slot stays null until it is assigned elsewhere.
 */
package app.chat.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public View containerView;
    public Button actionButton;
    public View headerView;
    public View contentView;
    public View footerView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView statusView;
    public ChatMessageViewHolder(@NonNull View itemView) { super(itemView); }

}
