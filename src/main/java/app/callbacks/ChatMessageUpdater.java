/*
 * Applies an edited chat message. run copies the new content into the existing message object and
 * hands that object to ChatData.updateMsg. It then shows the text in the given TextView, refreshes
 * the adapter row at position and ends the activity's loading state. The holder's context must be
 * a ChatActivity, or the cast in run throws ClassCastException.
 */
package app.callbacks;

import android.widget.TextView;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;

import y5.ChatHolder;

/**
 * Updates and applies a modified chat message.
 */
public final class ChatMessageUpdater implements Runnable {
    public final ChatHolder chatOwner;
    public final ChatMessage oldMessage;
    public final ChatMessage newMessage;
    public final TextView contentView;
    public final int position;

    public ChatMessageUpdater(ChatHolder chatOwner, ChatMessage oldMessage, ChatMessage newMessage,
                              TextView contentView, int position) {
        this.chatOwner = chatOwner;
        this.oldMessage = oldMessage;
        this.newMessage = newMessage;
        this.contentView = contentView;
        this.position = position;
    }

    @Override
    public void run() {
        // The old object is changed in place rather than replaced, so updateMsg receives the same
        // instance the adapter may still hold.
        oldMessage.setContent(newMessage.getContent());
        ChatData.updateMsg(oldMessage);
        contentView.setText(newMessage.getContent());
        ChatActivity activity = (ChatActivity) chatOwner.context;
        // position must be this message's row in the adapter, because notifyItemChanged rebinds
        // only that row.
        activity.adapter.notifyItemChanged(position);
        activity.controller.state = 3;
        activity.setLoading(false);
    }
}
