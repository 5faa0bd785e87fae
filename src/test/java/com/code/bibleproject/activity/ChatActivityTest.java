/*
 * Robolectric tests of ChatActivity against a real HTTP backend. Each test points the static
 * AnalyticsTracker.backendOrigin at StandInBackend, at a local HttpServer from startBot, or at a
 * closed port. It then sends through the input box and waits for the reply row. The allowance
 * lives in the k_lr_tc preference as today's key followed by "_daily_bonus". The tests check how
 * sending, reporting, failing and a new day change it and the count shown.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.code.bibleproject.LooperWait;
import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;
import com.code.bibleproject.bible.view.ChatChargeDialog;
import com.code.bibleproject.chat.db.ChatMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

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
    /**
     * The origin before any test, kept so that tearDown can undo changes tests make to this static
     * field.
     */
    private final String origin = AnalyticsTracker.backendOrigin;
    /**
     * Set only by startBot; null in tests that start no server, so tearDown checks it first.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        // Five messages left today, whatever an earlier test left in the preference cache.
        ChatTestSupport.setAllowance("_5_0");
    }

    @After
    public void tearDown() {
        AnalyticsTracker.backendOrigin = origin;
        PrefUtil.files.clear();
        if (server != null) {
            server.stop(0);
        }
    }

    private static ChatMessage last(ChatActivity chat) {
        // Assumes at least one message; on an empty list this throws.
        return chat.messages.get(chat.messages.size() - 1);
    }

    private static void send(ChatActivity chat, String text) {
        chat.inputBox.setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    /** A bot on this machine that answers every request with answer; returns the last request body. */
    private AtomicReference<String> startBot(String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> asked = new AtomicReference<>();
        // Context "/" matches every path, so whatever endpoint the app calls gets the same answer.
        server.createContext("/", ex -> {
            asked.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // answer is pasted into the JSON unescaped, so it must hold no quotes or backslashes;
            // the body is one assistant entry in a message array.
            byte[] b = ("{\"message\":[{\"role\":\"assistant\",\"content\":\"" + answer + "\"}]}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent with the headers, and ex.close() ends the exchange
            // after the write.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // Overrides the static origin with the chosen port; tearDown puts the old value back.
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:" + server.getAddress().getPort();
        return asked;
    }

    @Test
    public void replyOfTheBotIsShownAndUsesOneMessage() throws Exception {
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
        ChatActivity chat = ChatTestSupport.openChat();
        int before = Integer.parseInt(chat.countView.getText().toString());
        send(chat, "Who was Moses?");
        // The reply comes from network work, so the test waits up to 15000 ms for the last row to
        // become a received message.
        assertTrue(LooperWait.until(() -> last(chat).getType() == ChatMessage.TYPE_RECEIVE, 15000));
        // the stand-in answers the user's turn with a verse that names what was asked about
        assertTrue(last(chat).getContent(), last(chat).getContent().contains("Moses"));
        assertEquals("Who was Moses?", chat.messages.get(chat.messages.size() - 2).getContent());
        // With five messages allowed, one answered question leaves four.
        assertEquals(String.valueOf(before - 1), chat.countView.getText().toString());
        // Both sides of the exchange are stored in the session.
        assertEquals(2, ChatData.chatRepository.getAllMsgBySessionId(chat.sessionId).size());
    }

    // Report on a reply asks again with the checked reasons; the new reply takes its place
    @Test
    public void reportedReplyIsReplacedByTheNewOne() throws Exception {
        AtomicReference<String> asked = startBot("Moses led Israel out of Egypt");
        long session = ChatTestSupport.storeSession("Who was Moses?", "A prophet", false);
        ChatActivity chat = ChatTestSupport.openChat(new android.content.Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("SESSION_ID", session));
        int at = ChatTestSupport.indexOf(chat, "A prophet");
        ((app.chat.ui.MessageViewHolder) ChatTestSupport.row(chat, at)).progressView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.CheckBox second = dialog.findViewById(R.id.cb_option_2);
        assertEquals(chat.getString(R.string.incorrect_references), second.getText().toString());
        second.setChecked(true);
        dialog.findViewById(R.id.tv_send).performClick();
        // Only once the controller is no longer busy are the request body and the list read.
        assertTrue(LooperWait.until(() -> !chat.controller.isBusy(), 15000));
        // The history up to the reply, then the chosen reasons as the user's turn.
        assertTrue(asked.get(), asked.get().contains("{\"role\":\"user\",\"content\":\"Who was Moses?\"},{\"role\":\"assistant\",\"content\":\"A prophet\"},{\"role\":\"user\",\"content\":\""
                + chat.getString(R.string.try_another_questions) + chat.getString(R.string.incorrect_references) + "\"}"));
        // The new reply takes the reported reply's index, and the size at + 1 shows that nothing
        // was added after it.
        assertEquals(ChatMessage.TYPE_RECEIVE, chat.messages.get(at).getType());
        assertEquals("Moses led Israel out of Egypt", chat.messages.get(at).getContent());
        assertEquals(at + 1, chat.messages.size());
        // A report's reply leaves the count at 5, whereas an ordinary reply costs one.
        assertEquals("5", chat.countView.getText().toString());
        // Index 1 of the stored session is the answer, so the replacement is saved in the database
        // too.
        assertEquals("Moses led Israel out of Egypt", ChatData.chatRepository.getAllMsgBySessionId(session).get(1).getContent());
    }

    @Test
    public void noBackendShowsTheFailureRow() throws Exception {
        int port;
        // Opening and then closing a socket on port 0 yields a port that nothing listens on, so
        // the request fails to connect.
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

    @Test
    public void outOfMessagesShowsTheChargeOffer() {
        // With 0 daily and 0 bonus messages left, a send is answered with a charge row and the
        // ChatChargeDialog instead of a reply.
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
        // Stores a past day as the last update, so initChatLimit treats today as a new day.
        PrefUtil.saveValue(ctx, "fn_ct", "k_f_d_u_c", "2000/1/1", "");
        // The past day's allowance: 0 daily and 3 bonus messages.
        PrefUtil.saveValue(ctx, "fn_ct", "k_lr_tc", "2000/1/1_0_3", "");
        AppUtils.initChatLimit(MainApplication.instance);
        String today = app.util.AdUtil.getTodayKey();
        int limit = PrefRemoteConfig.getChatLimitCount(ctx);
        // The daily part resets to the remote limit while the bonus of 3 is kept; with a limit of
        // 5, the state reads today's key then _5_3.
        assertEquals(today + "_" + limit + "_3", app.util.AdUtil.getChatLimitState(ctx));
        // The same day again changes nothing.
        ChatTestSupport.setAllowance("_1_2");
        AppUtils.initChatLimit(MainApplication.instance);
        // On the same day, _1_2 is left as it is.
        assertEquals(today + "_1_2", app.util.AdUtil.getChatLimitState(ctx));

        ChatActivity chat = ChatTestSupport.openChat();
        chat.updateMessageList(ChatActivity.UPDATE_REPLY, new ChatMessage(chat.sessionId, "a", 1L, ChatMessage.TYPE_RECEIVE, false));
        // Replies use the daily part first: _1_2 becomes _0_2.
        assertEquals(today + "_0_2", app.util.AdUtil.getChatLimitState(ctx));
        chat.updateMessageList(ChatActivity.UPDATE_REPLY, new ChatMessage(chat.sessionId, "b", 2L, ChatMessage.TYPE_RECEIVE, false));
        // With the daily part at 0, the bonus pays: _0_2 becomes _0_1.
        assertEquals(today + "_0_1", app.util.AdUtil.getChatLimitState(ctx));
        chat.updateMessageList(ChatActivity.UPDATE_REPLY, new ChatMessage(chat.sessionId, "c", 3L, ChatMessage.TYPE_RECEIVE_ERROR, false));
        // An error reply costs nothing.
        assertEquals(today + "_0_1", app.util.AdUtil.getChatLimitState(ctx));
        // The count shows daily plus bonus: 0 + 1.
        assertEquals("1", chat.countView.getText().toString());
    }
}
