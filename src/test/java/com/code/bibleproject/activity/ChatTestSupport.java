/*
 * Helpers shared by the chat tests. They write today's allowance, store question and answer
 * sessions through ChatData, start ChatActivity with the Today entry extra, and reach rows of its
 * message list. openChat runs the activity straight through setup, so tests set any backend origin
 * before calling it.
 */
package com.code.bibleproject.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.storage2.PrefUtil;

/** Shared steps of the chat tests: the allowance, stored sessions, and the chat screen as the Today tab opens it. */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** Today's allowance as "_daily_bonus". */
    public static void setAllowance(String counts) {
        // Prefixes today's key, so "_5_0" stores 5 daily and 0 bonus messages for today.
        PrefUtil.saveValue(RuntimeEnvironment.getApplication(), "fn_ct", "k_lr_tc", app.util.AdUtil.getTodayKey() + counts, "");
    }

    public static void setCoins(int coins) {
        android.support.v4.media.session.a_2.w(coins, RuntimeEnvironment.getApplication());
    }

    /** Stores a question and its answer as a new session; returns the session id. */
    public static long storeSession(String question, String answer, boolean favourite) {
        long session = ChatData.getNewSessionId();
        long now = System.currentTimeMillis();
        ChatData.saveMessage(new ChatMessage(session, question, now, ChatMessage.TYPE_SEND, false));
        // The answer is stamped one millisecond after the question, so the pair keeps its order by
        // time.
        ChatData.saveMessage(new ChatMessage(session, answer, now + 1, ChatMessage.TYPE_RECEIVE, favourite));
        return session;
    }

    public static ChatActivity openChat() {
        return openChat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class));
    }

    public static ChatActivity openChat(Intent intent) {
        return chatController(intent).get();
    }

    public static ActivityController<ChatActivity> chatController(Intent intent) {
        // Adds the extra to the caller's own intent, so the intent passed in is changed.
        intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** The row holder at position, laying the list out first. */
    public static RecyclerView.ViewHolder row(ChatActivity chat, int position) {
        RecyclerView list = chat.chatList;
        // Scrolling first brings the position into the laid-out range. The exact 1080 by 4000
        // pixel measure and layout then binds holders; a position still outside that range yields
        // null.
        list.scrollToPosition(position);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    public static int indexOf(ChatActivity chat, String content) {
        for (int i = 0; i < chat.messages.size(); i++) {
            // The first match wins and -1 means none; content must not be null, as equals is
            // called on it.
            if (content.equals(chat.messages.get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }
}
