/*
 * Robolectric tests of ChatHistoryActivity, the list of stored chat sessions. The first test
 * follows the round trip. ChatActivity starts the history for a result with its current session
 * id. A picked row finishes the history with the chosen id, and feeding that result back makes the
 * chat load that session. The second test covers edit mode and deleting selected sessions. Rows
 * are found by session id through positionOf and clicked on views that row builds.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.pojo.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ChatHistoryActivityTest {

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    private static int positionOf(ChatHistoryActivity history, long session) {
        // Linear search over the adapter's Session items; -1 means the session is not listed.
        for (int i = 0; i < history.adapter.getCount(); i++) {
            if (((Session) history.adapter.getItem(i)).getSessionId() == session) {
                return i;
            }
        }
        return -1;
    }

    private static View row(ChatHistoryActivity history, int position) {
        ListView list = history.listView;
        // A fresh row from the adapter; item_chat_session_rl is the view inside it that is
        // clicked.
        return history.adapter.getView(position, null, list).findViewById(R.id.item_chat_session_rl);
    }

    @Test
    public void pickedSessionOpensInTheChat() {
        long older = ChatTestSupport.storeSession("Who built the ark?", "Noah built the ark.", false);
        ChatActivity chat = ChatTestSupport.openChat();
        chat.findViewById(R.id.chat_history).performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ChatHistoryActivity.class.getName(), request.intent.getComponent().getClassName());
        // The chat passes its own session id, which is the new session openChat made, not the
        // stored one.
        assertEquals(chat.sessionId, request.intent.getLongExtra("CUR_SESSION_ID", -1));

        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, request.intent).setup().get();
        int position = positionOf(history, older);
        assertTrue(position >= 0);
        row(history, position).performClick();
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        Intent result = shadowOf(history).getResultIntent();
        // The chosen session id comes back as a long under RESULT_SESSION_ID_STR.
        assertEquals(older, result.getLongExtra("RESULT_SESSION_ID_STR", -1));

        // receiveResult delivers the result for the same request intent, as the system would.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(older, chat.sessionId);
        assertTrue(ChatTestSupport.indexOf(chat, "Noah built the ark.") >= 0);
    }

    // Deleting: edit mode, select a session, delete: it leaves the list and the database, and the chat is told.
    @Test
    public void selectedSessionsAreDeleted() {
        long kept = ChatTestSupport.storeSession("Who was Ruth?", "Ruth was from Moab.", false);
        long gone = ChatTestSupport.storeSession("Who was Boaz?", "Boaz married Ruth.", false);
        // kept is passed as the chat's current session; only gone is selected below.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatHistoryActivity.class).putExtra("CUR_SESSION_ID", kept);
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, intent).setup().get();
        // Delete stays hidden until edit mode.
        assertEquals(View.GONE, history.deleteButton.getVisibility());
        history.editButton.performClick();
        assertEquals(View.VISIBLE, history.deleteButton.getVisibility());
        // In edit mode a row click marks the session for deletion.
        row(history, positionOf(history, gone)).performClick();
        history.deleteButton.performClick();

        assertEquals(-1, positionOf(history, gone));
        assertTrue(positionOf(history, kept) >= 0);
        // The session's messages leave the chat database, not just the list.
        assertTrue(ChatData.chatRepository.getAllMsgBySessionId(gone).isEmpty());
        assertFalse(ChatData.chatRepository.getAllMsgBySessionId(kept).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        // Delete is hidden again, so edit mode ended with the delete.
        assertEquals(View.GONE, history.deleteButton.getVisibility());
    }
}
