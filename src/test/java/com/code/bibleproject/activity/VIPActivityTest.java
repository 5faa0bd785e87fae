/*
 * Opens the VIP subscription screen from the "Me" entry point and checks the plan rows, prices,
 * query state and legal links. It then taps the weekly plan and expects a network-error toast, the
 * user still not premium and the screen still open. setUp resets BillingManager's static states
 * and caches and calls initBillingClient before idling the looper, so every test starts the
 * connection and product queries from the same point. Both setUp and tearDown clear
 * PrefUtil.files.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dispatch3.BillingManager;
import app.storage2.PrefUtil;
import app.util.AdUtil;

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

/** The VIP subscription screen; the Play Billing stand-in takes no payment. */
@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefUtil.files.clear();
        // a connection that an earlier test left pending never completes here: connect again, as at start
        BillingManager.purchaseState = 1;
        app.dispatch3.ActionHandler.getAppInstance().initBillingClient(RuntimeEnvironment.getApplication());
        BillingManager.inAppQueryState = 1;
        BillingManager.subsQueryState = 1;
        // Emptying both caches makes the screen query product details and prices again instead of
        // reusing results from an earlier test.
        BillingManager.productDetailsCache.clear();
        BillingManager.priceInfoCache.clear();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    @Test
    public void buyingTheWeeklyPlanEndsUnpaidAndTheUserStaysWithoutVip() {
        Intent intent = new Intent(context, VIPActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Me");
        // setup() carries the activity through create, start and resume; idling then delivers the
        // billing callbacks that fill in the price texts.
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("1.99 per week", vip.weeklyPriceText.getText().toString());
        // each plan row shows its name above its own price
        int[] rows = {R.id.yearly_plan_layout, R.id.monthly_plan_layout, R.id.weekly_plan_layout};
        TextView[] prices = {vip.yearlyPriceText, vip.monthlyPriceText, vip.weeklyPriceText};
        String[] names = {"Yearly", "Monthly", "Weekly"};
        // Rows, price views and names are matched by index: each row's first child must be its
        // name label, and the price view's direct parent must be the row itself.
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = vip.findViewById(rows[i]);
            assertEquals(names[i], ((TextView) row.getChildAt(0)).getText().toString());
            assertSame(row, prices[i].getParent());
        }
        assertEquals(3, BillingManager.subsQueryState);
        assertEquals(context.getString(R.string.terms_of_service), vip.termsLinkText.getText().toString());
        assertEquals(context.getString(R.string.privacy_policy), vip.policyLinkText.getText().toString());

        // Tapping the row starts the weekly purchase, which ends without payment; idling lets its
        // result arrive.
        vip.findViewById(R.id.weekly_plan_layout).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AdUtil.isPremium(context));
        // The screen stays open after the failed purchase so another plan can be chosen.
        assertFalse(vip.isFinishing());
    }
}
