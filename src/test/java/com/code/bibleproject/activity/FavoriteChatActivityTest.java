/*
 * Drives FavoriteChatActivity under Robolectric, first reached from a chat session and then opened
 * on its own. The first test marks a reply in ChatActivity and follows the for-result intent into
 * the favourites screen. It then taps the row's jump control and hands the result back to the
 * chat. The second test un-favourites a stored reply through its confirm dialog. Sessions are
 * written through ChatTestSupport, and PrefUtil.files is cleared after each test so cached
 * preference files do not carry into the next one.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class FavoriteChatActivityTest {

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    /**
     * Searches the adapter in order by message content and returns the first matching position, or
     * -1 when there is none. The tests use it both to find a row and to prove a row is gone. Every
     * item is cast to ChatMessage, so any other item type would throw.
     */
    private static int positionOf(FavoriteChatActivity favorites, String content) {
        for (int i = 0; i < favorites.adapter.getCount(); i++) {
            if (content.equals(((ChatMessage) favorites.adapter.getItem(i)).getContent())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void markedReplyIsListedAndOpensAtItsSession() {
        long session = ChatTestSupport.storeSession("Who was David?", "David was a shepherd king.", false);
        ChatActivity chat = ChatTestSupport.openChat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("SESSION_ID", session));
        int reply = ChatTestSupport.indexOf(chat, "David was a shepherd king.");
        // Marking the reply in the chat stores it as a favourite.
        ((app.chat.ui.MessageViewHolder) ChatTestSupport.row(chat, reply)).bubbleView.performClick();
        assertTrue(chat.messages.get(reply).isSelect());

        chat.findViewById(R.id.chat_favorite).performClick();
        // The favourites button starts its screen for a result. The captured request intent is
        // used twice: to build FavoriteChatActivity and to deliver the result back to the chat.
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(FavoriteChatActivity.class.getName(), request.intent.getComponent().getClassName());
        FavoriteChatActivity favorites = Robolectric.buildActivity(FavoriteChatActivity.class, request.intent).setup().get();
        int position = positionOf(favorites, "David was a shepherd king.");
        assertTrue(position >= 0);

        // Asking the adapter directly with a null convert view inflates a fresh row, so its click
        // listeners can be exercised without laying out the ListView.
        View item = favorites.adapter.getView(position, null, favorites.listView);
        item.findViewById(2131363474).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(favorites).getResultCode());
        Intent result = shadowOf(favorites).getResultIntent();
        // The reply belongs to the open session, so it comes back as a position in it.
        assertNotNull(result.getStringExtra("RESULT_POS_OF_CHAT"));
        // receiveResult passes the result into the chat's result handling. The session id is
        // unchanged because the reply came from the session already open.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(session, chat.sessionId);
    }

    // Un-favouriting asks first, then clears the mark in the database and drops the row.
    @Test
    public void unFavouriteClearsTheMark() {
        // Passing true stores the reply already marked. That is what lets it appear in the list
        // without going through the chat, since positionOf must find it for getView below.
        ChatTestSupport.storeSession("Who was Esther?", "Esther was a queen of Persia.", true);
        // CUR_SESSION_ID of -1L means no chat session is open, so the screen is opened on its own.
        FavoriteChatActivity favorites = Robolectric.buildActivity(FavoriteChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteChatActivity.class).putExtra("CUR_SESSION_ID", -1L)).setup().get();
        int position = positionOf(favorites, "Esther was a queen of Persia.");
        favorites.adapter.getView(position, null, favorites.listView).findViewById(2131362391).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.yes).performClick();
        // Idling the main looper runs the work posted by the yes handler before the checks run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertEquals(-1, positionOf(favorites, "Esther was a queen of Persia."));
        // The database is checked as well as the adapter, so a row dropped only from the list
        // would still fail here.
        for (ChatMessage m : ChatData.getAllFavoriteMsg()) {
            assertNotEquals("Esther was a queen of Persia.", m.getContent());
        }
        // The result code is OK after a removal, even though no row was opened.
        assertEquals(Activity.RESULT_OK, shadowOf(favorites).getResultCode());
    }
}
