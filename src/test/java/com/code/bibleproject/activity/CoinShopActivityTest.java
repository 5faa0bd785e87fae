/*
 * Tests the coin shop screen against BillingManager's static state. setUp empties the preference
 * cache, sets the purchase and query states back to 1, reconnects the billing client and clears
 * the product and price caches. It then idles the looper so the connection work runs before a shop
 * opens. One test checks that the video item raises a balance of 30 to 80, both stored and shown.
 * The other checks that a connected client lets the shop query its packs, and that buying a pack
 * ends in a network error toast with the balance unchanged.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.dispatch3.BillingManager;
import app.storage2.PrefUtil;

import com.code.bibleproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The coin shop over the billing engine (the Play Billing stand-in, which takes no payment). */
@RunWith(RobolectricTestRunner.class)
public class CoinShopActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // PrefUtil.files is static and outlives a test; clearing it gives each test fresh stored
        // values.
        PrefUtil.files.clear();
        android.support.v4.media.session.a_2.w(30, context);
        // the product queries are asked once per process; start each test with none asked
        // a connection that an earlier test left pending never completes here: connect again, as at start
        BillingManager.purchaseState = 1;
        // Called only after purchaseState is back at 1; the second test expects 3 once setUp has
        // idled the looper.
        app.dispatch3.ActionHandler.getAppInstance().initBillingClient(RuntimeEnvironment.getApplication());
        BillingManager.inAppQueryState = 1;
        BillingManager.subsQueryState = 1;
        // Both caches are static too, so the containsKey check below only passes if this shop
        // opening filled them.
        BillingManager.productDetailsCache.clear();
        BillingManager.priceInfoCache.clear();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    private CoinShopActivity open() {
        // The entry extra names the quiz screen as the caller, as a real start would.
        Intent intent = new Intent(context, CoinShopActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        CoinShopActivity shop = Robolectric.buildActivity(CoinShopActivity.class, intent).setup().get();
        // Idled so work posted while the shop was created has run before the test reads any view.
        ShadowLooper.idleMainLooper();
        return shop;
    }

    @Test
    public void watchingTheVideoAddsFiftyCoinsToTheBalanceShown() {
        CoinShopActivity shop = open();
        assertEquals("30", shop.coinCountText.getText().toString());
        assertEquals("0.99", ((TextView) shop.findViewById(R.id.item_price_2)).getText().toString());

        shop.findViewById(R.id.item_get_coins_cause_ad).performClick();
        ShadowLooper.idleMainLooper();

        // 80 is the starting 30 plus the 50 from the video; the stored value and the label must
        // both show it.
        assertEquals(80, android.support.v4.media.session.a_2.l(context));
        assertEquals("80", shop.coinCountText.getText().toString());
    }

    @Test
    public void billingConnectsAtStartTheShopListsItsPacksAndAPackPurchaseEndsUnpaid() {
        // MainApplication connected the client at process start
        assertEquals(3, BillingManager.purchaseState);
        CoinShopActivity shop = open();
        // Opening the shop moves the in-app query state from 1 to 3 and caches the 500-coin
        // product's details.
        assertEquals(3, BillingManager.inAppQueryState);
        assertTrue(BillingManager.productDetailsCache.containsKey(BillingManager.coin500Product.productId));

        shop.findViewById(R.id.item_pack_2).performClick();
        ShadowLooper.idleMainLooper();

        // The pack purchase ends with the network error toast, and the balance stays at its
        // starting 30.
        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(30, android.support.v4.media.session.a_2.l(context));
    }
}
