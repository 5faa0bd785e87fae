/*
 * Robolectric test of ChatShareActivity, reached from a stored reply in the chat. It opens a chat
 * on a stored session and clicks the reply row's retryView to capture the intent that starts the
 * share screen. It then builds the share screen from that intent. Finally it checks that the
 * screen shows the reply text and shares it as an image through a chooser.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ChatShareActivityTest {

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    @Test
    public void sharedReplyIsShownAndGoesOutAsAnImage() throws Exception {
        long session = ChatTestSupport.storeSession("Who was Jonah?", "Jonah was swallowed by a great fish.", false);
        ChatActivity chat = ChatTestSupport.openChat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("SESSION_ID", session));
        int reply = ChatTestSupport.indexOf(chat, "Jonah was swallowed by a great fish.");
        ((app.chat.ui.MessageViewHolder) ChatTestSupport.row(chat, reply)).retryView.performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatShareActivity.class.getName(), open.getComponent().getClassName());

        // visible() attaches the window so the screen's views are measured and laid out before
        // Share is clicked.
        ChatShareActivity share = Robolectric.buildActivity(ChatShareActivity.class, open).setup().visible().get();
        assertEquals("Jonah was swallowed by a great fish.", share.textView.getText().toString());
        share.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual share is the ACTION_SEND intent inside the chooser's EXTRA_INTENT, typed as
        // any image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
    }
}
