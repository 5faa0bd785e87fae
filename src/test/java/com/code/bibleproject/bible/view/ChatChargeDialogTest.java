/*
 * Robolectric tests for the offer dialog that ChatActivity shows when a question is sent with no
 * allowance left. Every test starts the same way: the allowance is emptied, the chat screen is
 * started, one question is typed and sent, and the newest dialog is kept as the offer. Each test
 * then presses the coin, premium or share button. It checks the stored values, the third field of
 * the chat limit state, which activities were launched and the chat's message list.
 */
package com.code.bibleproject.bible.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.ChatTestSupport;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.chat.db.ChatMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ChatChargeDialogTest {
    private ActivityController<ChatActivity> screen;
    private ChatActivity chat;
    private ChatChargeDialog offer;

    @Before
    public void outOfMessages() {
        ChatTestSupport.setAllowance("_0_0");
        screen = ChatTestSupport.chatController(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatActivity.class));
        chat = screen.get();
        chat.inputBox.setText("Who was Moses?");
        chat.findViewById(R.id.chat_send).performClick();
        // The cast assumes that sending with no allowance made a ChatChargeDialog the newest
        // dialog. If the message went through instead, this throws ClassCastException and every
        // test fails in setup.
        offer = (ChatChargeDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        // Clearing PrefUtil.files after each test stops coins and allowance set by one test from
        // being seen by the next.
        PrefUtil.files.clear();
    }

    /**
     * Splits the chat limit state on underscores and returns the third field, which the tests
     * compare against the extra messages granted. It is "0" before any purchase or share.
     */
    private static String bonus() {
        return app.util.AdUtil.getChatLimitState(org.robolectric.RuntimeEnvironment.getApplication()).split("_")[2];
    }

    @Test
    public void hundredCoinsBuyTwoMessages() {
        ChatTestSupport.setCoins(120);
        offer.findViewById(R.id.coinBtn).performClick();
        // Idling the main looper runs the work posted by the click, so the dismissal and the count
        // label update are finished before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        assertEquals(20, android.support.v4.media.session.a_2.l(chat));
        assertEquals("2", bonus());
        assertEquals("2", chat.countView.getText().toString());
        // The unsent message waits in the input box again, the offer row is gone.
        assertEquals("Who was Moses?", chat.inputBox.getText().toString());
        for (ChatMessage m : chat.messages) {
            assertNotEquals(ChatMessage.TYPE_CHARGE, m.getType());
        }
        // After the purchase a newer AlertDialog, not the offer, is the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    // Too few coins opens the coin shop (10005) and charges nothing; premium opens VIP (10003).
    @Test
    public void missingCoinsOpenTheShopsForResult() {
        ChatTestSupport.setCoins(99);
        offer.findViewById(R.id.coinBtn).performClick();
        ShadowActivity.IntentForResult shop = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(CoinShopActivity.class.getName(), shop.intent.getComponent().getClassName());
        assertEquals(ChatActivity.REQUEST_COIN_SHOP, shop.requestCode);
        // 99 is one short of the 100 that the purchase test spends. The value is expected to stay
        // at 99, and the bonus field stays "0".
        assertEquals(99, android.support.v4.media.session.a_2.l(chat));
        assertEquals("0", bonus());

        // The coin button left the offer closed, so it is shown again before the premium button is
        // pressed.
        offer.show();
        offer.findViewById(R.id.goPremiumBtn).performClick();
        ShadowActivity.IntentForResult vip = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(VIPActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(ChatActivity.REQUEST_VIP, vip.requestCode);
    }

    // Sharing opens the share sheet; the reward is given when the user comes back to the chat.
    @Test
    public void shareIsRewardedOnReturn() {
        offer.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("0", bonus());
        // Pausing and then resuming the activity stands for coming back from the share sheet. The
        // reward only appears after this, not on the click.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        int reward = com.code.bibleproject.remote.PrefRemoteConfig.getShareGiveChatCount(chat);
        assertEquals(String.valueOf(reward), bonus());
        // The reward opens a notice dialog. Dismissing it and idling the looper is what is
        // expected to clear shareRewardPending.
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.shareRewardPending);
    }
}
