/*
 * Checks the chat guide dialog that the reader's chat button opens on its first tap while
 * "K_CI_FC" in "FILE_NAME_BIBLE_CHAT_RED_DOT" is true. "Go chat" starts ChatActivity with the
 * guide's entry value, and later taps go straight to the chat. "Try it" opens the verse popup in
 * the reader. tearDown clears PrefUtil.files so the flag does not carry into other tests.
 */
package com.code.bibleproject.bible.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.code.bibleproject.WindowChecks;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class BibleChatGuideDialogTest {

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    @Test
    public void firstTapOnTheReadersChatButtonExplainsTheChat() {
        // Sets the flag under which the first tap shows the guide instead of the chat.
        PrefUtil.saveValue(RuntimeEnvironment.getApplication(), "FILE_NAME_BIBLE_CHAT_RED_DOT", "K_CI_FC", true, true);
        // Viewpager position 1 opens MainActivity on the Bible tab, where the chat button sits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        // visible() attaches the activity's window so the dialog can be shown and laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View chatButton = main.findViewById(R.id.id_chat_layout);
        assertNotNull(chatButton);
        chatButton.performClick();
        // The tap must have shown a BibleChatGuideDialog as the most recent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BibleChatGuideDialog);
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled first so the dialog's window is laid out when its two buttons are
        // checked.
        WindowChecks.usable(dialog.getWindow().getDecorView(), dialog.findViewById(R.id.goChat), dialog.findViewById(R.id.tryKeyboard));
        dialog.findViewById(R.id.goChat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Value_Enter_From_Bible_Guide_Go_Chat", chat.getStringExtra("Key_Enter_From"));
        // Afterwards the button goes straight to the chat.
        chatButton.performClick();
        // The second tap starts the chat with its own entry value and no new guide.
        assertEquals("Value_Enter_From_Bible_Guide_Icon", shadowOf(main).getNextStartedActivity().getStringExtra("Key_Enter_From"));
    }

    // "Try it" taps the verse at the screen's midline, which opens its popup
    @Test
    public void tryItOpensTheVersePopup() {
        PrefUtil.saveValue(RuntimeEnvironment.getApplication(), "FILE_NAME_BIBLE_CHAT_RED_DOT", "K_CI_FC", true, true);
        // reader() opens Genesis 1 with window focus, so a verse is laid out for the guide to tap.
        MainActivity main = BibleContentPopUpWindowTest.reader();
        main.findViewById(R.id.id_chat_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tryKeyboard).performClick();
        // Idling runs the tap that "try it" posts, after which the latest popup must be a showing
        // BibleContentPopUpWindow.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof BibleContentPopUpWindow);
        assertTrue(popup.isShowing());
    }
}
