/*
 * Handles taps on chat rows and acts on the message at the holder's current adapter position in
 * the activity's message list. With mode 0 it flips that message's selection flag, passes the
 * message to ChatData.updateMsg and redraws the row. Any other mode retries the message. The last
 * message is resent in place. An earlier message is removed and a fresh copy with the same content
 * is sent, unless the controller is busy. If the user has neither premium access nor chat quota,
 * the VIP screen opens instead.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;

import java.util.ArrayList;

import app.util.AdUtil;
import app.util2.AppUtils;

public final class MessageClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final RecyclerView.ViewHolder holder;
    /**
     * Selects the behaviour in onClick: 0 toggles selection, and any other value retries.
     */
    public final int mode;

    public MessageClickListener(ChatActivity activity, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The position is read when the row is clicked, not when it is bound, so it
                // follows rows that have moved since binding.
                int adapterPosition = holder.getAdapterPosition();
                ArrayList arrayList = activity.messages;
                boolean select = ((ChatMessage) arrayList.get(adapterPosition)).isSelect();
                if (select) {
                    ((ChatMessage) arrayList.get(adapterPosition)).setSelect(false);
                    ChatData.updateMsg((ChatMessage) arrayList.get(adapterPosition));
                } else {
                    ((ChatMessage) arrayList.get(adapterPosition)).setSelect(true);
                    ChatData.updateMsg((ChatMessage) arrayList.get(adapterPosition));
                }
                // Only this row is rebound, because only its selection flag changed.
                activity.adapter.notifyItemChanged(adapterPosition);
                break;
            }
            default:
                int adapterPosition = holder.getAdapterPosition();
                ArrayList<ChatMessage> messages = activity.messages;
                ChatMessage retryMessage = messages.get(adapterPosition);
                // The copy keeps the content but takes a new timestamp and the activity's current
                // session id. It is only sent when the retried message is not the last one.
                ChatMessage newMessage =
                        new ChatMessage(
                                activity.sessionId,
                                retryMessage.getContent(),
                                System.currentTimeMillis(),
                                0,
                                false);
                // The last message needs no copy: the existing object is marked type 8 and resent.
                // The busy and quota checks below are skipped on this path.
                if (adapterPosition == messages.size() - 1) {
                    retryMessage.setType(8);
                    activity.sendMessage(retryMessage);
                    return;
                }
                int chatType = activity.controller.state;
                // While a message is on its way (state 1) or its reply is shown (state 2), the retry
                // is dropped silently.
                if (chatType == 1 || chatType == 2) {
                    return;
                }
                // A user without premium access and without remaining quota goes to the VIP
                // screen, with request code 10003 and an entry-point extra. Nothing is removed or
                // sent.
                if (!AdUtil.isPremium(activity) && !AppUtils.hasChatQuota(activity)) {
                    Intent intent = new Intent(activity, VIPActivity.class);
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Chat_Send_Msg");
                    activity.startActivityForResult(intent, 10003);
                    return;
                }
                // The old row is removed before sending. The whole list is refreshed because every
                // later position shifts down by one.
                messages.remove(adapterPosition);
                activity.adapter.notifyDataSetChanged();
                activity.sendMessage(newMessage);
                break;
        }
    }
}
