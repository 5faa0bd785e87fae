/*
 * Checks the exchange shop where coins buy chat messages. The first test opens it from the chat's
 * shop button, buys two messages for 100 of 150 coins, and hands the result back to the chat,
 * which then shows 2. The second opens it directly with 199 coins: the 200-coin option opens the
 * coin shop without charging, while the 100- and 60-coin options both go through. tearDown clears
 * the preference cache after each test.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ExchangeShopActivityTest {

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    @Test
    public void coinsBuyMessagesForTheChat() {
        ChatTestSupport.setAllowance("_0_0");
        ChatTestSupport.setCoins(150);
        ChatActivity chat = ChatTestSupport.openChat();
        chat.findViewById(R.id.chat_shop).performClick();
        // The shop is started for a result, so its answer reaches the chat through receiveResult
        // below.
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ExchangeShopActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("Value_Enter_From_Chat_Title_Shop", request.intent.getStringExtra("Key_Enter_From"));

        // The shop is built from the chat's own request intent, keeping its entry extra.
        ExchangeShopActivity shop = Robolectric.buildActivity(ExchangeShopActivity.class, request.intent).setup().get();
        assertEquals("150", shop.coinCountText.getText().toString());
        shop.optionItem2.performClick(); // 100 coins for 2 messages
        assertEquals("50", shop.coinCountText.getText().toString());
        assertEquals(android.view.View.VISIBLE, shop.taskPairLayout.getVisibility());
        shop.onBackPressed();
        // Back returns RESULT_OK with RESULT_GOT_CHAT_COUNT set, which the chat reads to show the
        // count 2.
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        Intent result = shadowOf(shop).getResultIntent();
        assertTrue(result.getBooleanExtra("RESULT_GOT_CHAT_COUNT", false));

        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("2", chat.countView.getText().toString());
    }

    // Too few coins: the coin shop opens and nothing is charged or granted; a balance equal to the price is enough.
    @Test
    public void priceIsCheckedAgainstTheBalance() {
        ChatTestSupport.setAllowance("_0_0");
        ChatTestSupport.setCoins(199);
        ExchangeShopActivity shop = Robolectric.buildActivity(ExchangeShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeShopActivity.class)).setup().get();
        // 199 is one short of 200, so the coin shop opens instead.
        shop.optionItem3.performClick(); // 200 coins
        assertEquals(CoinShopActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertEquals(199, android.support.v4.media.session.a_2.l(shop));
        // The third "_"-separated field of the chat limit state stays 0: no messages were granted.
        assertEquals("0", app.util.AdUtil.getChatLimitState(shop).split("_")[2]);

        shop.optionItem2.performClick(); // 100 coins
        shop.optionItem1.performClick(); // 60 coins
        // 199 - 100 - 60 = 39.
        assertEquals(39, android.support.v4.media.session.a_2.l(shop));
        // The field goes from 0 to 3: 2 from the 100-coin option and 1 from the 60-coin one.
        assertEquals("3", app.util.AdUtil.getChatLimitState(shop).split("_")[2]);
        shop.onBackPressed();
        assertTrue(shadowOf(shop).getResultIntent().getBooleanExtra("RESULT_GOT_CHAT_COUNT", false));
    }
}
