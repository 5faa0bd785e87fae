/*
 * RecyclerView holder for a chat message row, with slots for an image, text, bubble, retry control
 * and progress indicator. All of them stay null until assigned outside the constructor.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;
    public View bubbleView;

    public View retryView;
    public View progressView;

    public MessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
