/*
 * Tests BillingManager's static helpers and its per-type query gating: price labels from
 * priceInfoCache, product codes from ids, and the states of the subs and in-app queries. All of
 * this state is static and outlives each test. setUp therefore reconnects the billing client,
 * idles the looper, sets both query states back to 1 and empties both caches, and tearDown empties
 * the caches again. A query state reads 1 before the query, 2 while it is out and 3 once it is
 * answered.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The billing rules the shop screens rest on: price labels, product codes, one query per type. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Before
    public void setUp() {
        // a connection that an earlier test left pending never completes here: connect again, as at start
        BillingManager.purchaseState = 1;
        // The client is set up again on ActionHandler's app instance. Idling the main looper lets
        // its connection callback run before any test reads purchaseState.
        app.dispatch3.ActionHandler.getAppInstance().initBillingClient(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        // Both types go back to 1, the state before any query, so each test can make the first
        // query again.
        BillingManager.inAppQueryState = 1;
        BillingManager.subsQueryState = 1;
        BillingManager.priceInfoCache.clear();
        BillingManager.productDetailsCache.clear();
    }

    @After
    public void tearDown() {
        BillingManager.priceInfoCache.clear();
        BillingManager.productDetailsCache.clear();
    }

    private static PriceInfo price(String formatted, String currency, double amount) {
        // the store's answer, as ProductQueryListener caches it
        PriceInfo info = new PriceInfo(true, null);
        info.formattedPrice = formatted;
        info.currencyCode = currency;
        info.amount = amount;
        return info;
    }

    @Test
    public void priceLabelIsTheStoresForKnownCurrenciesCodeAndAmountOtherwiseEmptyUntilKnown() {
        assertEquals("", BillingManager.getPriceText(BillingManager.vipWeekProduct));
        BillingManager.priceInfoCache.put("women_vip_week", price("€1.99", "EUR", 1.99));
        BillingManager.priceInfoCache.put("women_vip_month", price("R$ 4,99", "BRL", 4.99));
        // EUR uses the store's formatted string, but BRL falls back to the code joined to the
        // amount, so BRL and 4.99 give BRL4.99.
        assertEquals("€1.99", BillingManager.getPriceText(BillingManager.vipWeekProduct));
        assertEquals("BRL4.99", BillingManager.getPriceText(BillingManager.vipMonthProduct));
    }

    @Test
    public void productCodesNameEachProductAndUnknownIdsArePRO_N() {
        // Known ids map to fixed codes. null and an id outside the table both give PRO_N rather
        // than null.
        assertEquals("PRO_Y", BillingManager.productCode("women_vip_year"));
        assertEquals("PRO_C_1800", BillingManager.productCode("women_coin_1800"));
        assertEquals("PRO_N", BillingManager.productCode(null));
        assertEquals("PRO_N", BillingManager.productCode("women_coin_300"));
    }

    @Test
    public void eachProductTypeIsQueriedOnceAndTheStandInAnswersWithoutPrices() {
        // the client MainApplication connected at start
        assertEquals(3, BillingManager.purchaseState);
        BillingManager.queryProductDetails("subs", "women_vip_week");
        // The first subs query moves the state to 2 at once, before any answer arrives.
        assertEquals(2, BillingManager.subsQueryState);
        // a second query while one is out asks nothing
        BillingManager.queryProductDetails("subs", "women_vip_month");
        ShadowLooper.idleMainLooper();

        // After idling, subs is 3 and in-app is still 1, so querying one type leaves the other
        // untouched.
        assertEquals(3, BillingManager.subsQueryState);
        assertEquals(1, BillingManager.inAppQueryState);
        // One entry is cached, so the month query made while the first was out added nothing.
        assertEquals(1, BillingManager.productDetailsCache.size());
        // no price known: the label keeps the default price
        assertEquals("", BillingManager.getPriceText(BillingManager.vipWeekProduct));
    }
}
