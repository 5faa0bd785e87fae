/*
 * Bundle of the chat activity, row position, row holder, message and dialog, held in final fields.
 * It is given to a ResendDialog as its resend target so the confirm action can reach all of them.
 */
package app.chat.ui;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;

import app.dialog.ResendDialog;

public final class MessageDialogArgs {
    public final ChatActivity activity;
    public final int position;
    public final MessageViewHolder holder;
    public final ChatMessage message;

    public final ResendDialog dialog;

    public MessageDialogArgs(ChatActivity activity, int position, MessageViewHolder holder, ChatMessage message, ResendDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.holder = holder;
        this.message = message;
        this.dialog = dialog;
    }
}
