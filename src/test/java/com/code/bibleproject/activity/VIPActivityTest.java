package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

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
        BillingManager.productDetailsCache.clear();
        BillingManager.priceInfoCache.clear();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        PrefUtil.files.clear();
    }

    // SHOP-2
    @Test
    public void buyingTheWeeklyPlanEndsUnpaidAndTheUserStaysWithoutVip() {
        Intent intent = new Intent(context, VIPActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Me");
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("1.99 per week", vip.weeklyPriceText.getText().toString());
        assertEquals(3, BillingManager.subsQueryState);

        vip.findViewById(R.id.weekly_plan_layout).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AdUtil.isPremium(context));
        assertFalse(vip.isFinishing());
    }
}
