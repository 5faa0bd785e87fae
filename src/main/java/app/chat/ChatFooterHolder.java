/*
 * Looks up the footer's text and retry views once, when the holder is made, and keeps them in
 * final fields, so binding a failed message never searches the row again.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;

/**
 * A message that could not be sent: its text and the retry control. ChatAdapter creates it
 * without looking anything up, so the views are found here.
 */
public final class ChatFooterHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View actionView;

    public ChatFooterHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.footer_text);
        actionView = itemView.findViewById(R.id.footer_retry);
    }
}
