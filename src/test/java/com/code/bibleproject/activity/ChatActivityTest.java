package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.code.bibleproject.LooperWait;
import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;
import com.code.bibleproject.bible.view.ChatChargeDialog;
import com.code.bibleproject.chat.db.ChatMessage;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage2.PrefUtil;
import app.util2.AppUtils;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.remote.PrefRemoteConfig;
import network.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final String origin = AnalyticsTracker.backendOrigin;

    @Before
    public void setUp() {
        // Five messages left today, whatever an earlier test left in the preference cache.
        ChatTestSupport.setAllowance("_5_0");
    }

    @After
    public void tearDown() {
        AnalyticsTracker.backendOrigin = origin;
        PrefUtil.files.clear();
    }

    private static ChatMessage last(ChatActivity chat) {
        return chat.messages.get(chat.messages.size() - 1);
    }

    private static void send(ChatActivity chat, String text) {
        chat.inputBox.setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    // CHAT-1
    @Test
    public void replyOfTheBotIsShownAndUsesOneMessage() throws Exception {
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
        ChatActivity chat = ChatTestSupport.openChat();
        int before = Integer.parseInt(chat.countView.getText().toString());
        send(chat, "Who was Moses?");
        assertTrue(LooperWait.until(() -> last(chat).getType() == ChatMessage.TYPE_RECEIVE, 15000));
        // the stand-in answers the user's turn with a verse that names what was asked about
        assertTrue(last(chat).getContent(), last(chat).getContent().contains("Moses"));
        assertEquals("Who was Moses?", chat.messages.get(chat.messages.size() - 2).getContent());
        assertEquals(String.valueOf(before - 1), chat.countView.getText().toString());
        // Both sides of the exchange are stored in the session.
        assertEquals(2, ChatData.chatRepository.getAllMsgBySessionId(chat.sessionId).size());
    }

    // CHAT-1
    @Test
    public void noBackendShowsTheFailureRow() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:" + port;
        ChatActivity chat = ChatTestSupport.openChat();
        send(chat, "Who was Moses?");
        assertTrue(LooperWait.until(() -> last(chat).getType() == ChatMessage.TYPE_RECEIVE_ERROR, 15000));
        assertEquals(chat.getString(R.string.chat_reply_failed), last(chat).getContent());
        // A failed reply costs nothing, and the next message may be sent.
        assertEquals("5", chat.countView.getText().toString());
        assertFalse(chat.controller.isBusy());
    }

    // CHAT-1
    @Test
    public void outOfMessagesShowsTheChargeOffer() {
        ChatTestSupport.setAllowance("_0_0");
        ChatActivity chat = ChatTestSupport.openChat();
        send(chat, "Who was Moses?");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ChatMessage.TYPE_CHARGE, last(chat).getType());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChatChargeDialog);
        assertTrue(dialog.isShowing());
        assertEquals("0", chat.countView.getText().toString());
    }

    // The allowance: a new day resets the daily part and keeps the bonus; replies use the daily part first.
    @Test
    public void dailyAllowanceRules() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        PrefUtil.saveValue(ctx, "fn_ct", "k_f_d_u_c", "2000/1/1", "");
        PrefUtil.saveValue(ctx, "fn_ct", "k_lr_tc", "2000/1/1_0_3", "");
        AppUtils.initChatLimit(MainApplication.instance);
        String today = app.util.AdUtil.getTodayKey();
        int limit = PrefRemoteConfig.getChatLimitCount(ctx);
        assertEquals(today + "_" + limit + "_3", app.util.AdUtil.getChatLimitState(ctx));
        // The same day again changes nothing.
        ChatTestSupport.setAllowance("_1_2");
        AppUtils.initChatLimit(MainApplication.instance);
        assertEquals(today + "_1_2", app.util.AdUtil.getChatLimitState(ctx));

        ChatActivity chat = ChatTestSupport.openChat();
        chat.updateMessageList(ChatActivity.UPDATE_REPLY, new ChatMessage(chat.sessionId, "a", 1L, ChatMessage.TYPE_RECEIVE, false));
        assertEquals(today + "_0_2", app.util.AdUtil.getChatLimitState(ctx));
        chat.updateMessageList(ChatActivity.UPDATE_REPLY, new ChatMessage(chat.sessionId, "b", 2L, ChatMessage.TYPE_RECEIVE, false));
        assertEquals(today + "_0_1", app.util.AdUtil.getChatLimitState(ctx));
        chat.updateMessageList(ChatActivity.UPDATE_REPLY, new ChatMessage(chat.sessionId, "c", 3L, ChatMessage.TYPE_RECEIVE_ERROR, false));
        assertEquals(today + "_0_1", app.util.AdUtil.getChatLimitState(ctx));
        assertEquals("1", chat.countView.getText().toString());
    }
}
