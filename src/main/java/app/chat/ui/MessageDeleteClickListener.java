/*
 * Opens a confirmation dialog when the delete control of a chat message row is tapped. The
 * ResendDialog is set up with only its first option checked. Its confirm label points to a target
 * that bundles the activity, position, holder and message. Its cancel label is wired to an
 * ActionClickListener. The dialog is then shown.
 */
package app.chat.ui;

import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;

import app.dialog.ResendDialog;
import app.ui2.ActionClickListener;

public final class MessageDeleteClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int position;
    public final MessageViewHolder holder;
    public final ChatMessage message;

    public MessageDeleteClickListener(ChatActivity activity, int position, MessageViewHolder holder, ChatMessage message) {
        this.activity = activity;
        this.position = position;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {

        ResendDialog dialog = new ResendDialog(activity, R.style.Dialog);
        dialog.optionOneChecked = true;
        dialog.optionTwoChecked = false;
        dialog.optionThreeChecked = false;
        activity.getString(R.string.fragment_pregnancy_btn_mood_4);
        String sendText = activity.getString(R.string.confirm);
        // Everything the confirm action needs is captured now, so the dialog works on the position
        // and message as they were at the moment of the tap.
        MessageDialogArgs dialogArgs = new MessageDialogArgs(activity, position, holder, message, dialog);
        dialog.sendText = sendText;
        dialog.resendTarget = dialogArgs;
        String cancelText = activity.getString(R.string.cancel);
        // The cancel handler is built with code 4 and receives both this listener and the dialog.
        ActionClickListener clickListener = new ActionClickListener(4, this, dialog);
        dialog.cancelText = cancelText;
        dialog.cancelListener = clickListener;
        com.facebook.appevents.m_2.a(activity, "CR_B_C", null);
        dialog.show();
    }

}
