/*
 * Robolectric tests of RevenueTracker. They feed revenue through onRevenue and read running totals
 * from the F_MN preference file, which has one key per money threshold. setUp empties PrefUtil's
 * in-memory files and resets the tracker's static appContext, so every test starts with all totals
 * at zero. The last test drives real show calls on an activity and checks both the revenue totals
 * and the per-day ad counters.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.storage2.PrefUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Ad revenue totals: each money threshold sums revenue until it is crossed, then starts again. */
@RunWith(RobolectricTestRunner.class)
public class RevenueTrackerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefUtil.files.clear();
        RevenueTracker.appContext = null;
    }

    private float total(float threshold) {
        // The key joins K_MN_ with the float's string form, so 0.005f gives K_MN_0.005. A
        // threshold never written reads as the default 0.
        return (Float) PrefUtil.getValue(context, "F_MN", "K_MN_" + threshold, 0.0f);
    }

    private void bannerRevenue(float value) {
        // as the quiz banner reports it
        RevenueTracker.getInstance(context).onRevenue("BAN", "AppLovin", "unit", "item", value, "USD", "exact", "B_QZ");
    }

    @Test
    public void totalsGrowUntilTheirThresholdIsCrossedAndThenRestart() {
        // Against the 0.005 threshold, a first 0.004 stays below, so that total is 0.004.
        bannerRevenue(0.004f);
        assertEquals(0.004f, total(0.005f), 1e-6);
        bannerRevenue(0.004f);
        // The second 0.004 brings the sum to 0.008, which crosses 0.005, so that total restarts at
        // 0 while the 0.01 total keeps 0.008.
        assertEquals(0.0f, total(0.005f), 1e-6);
        assertEquals(0.008f, total(0.01f), 1e-6);
        bannerRevenue(0.003f);
        // After 0.003 the 0.005 total restarts at 0.003, the 0.01 total reaches 0.011 and resets,
        // and the 0.02 total keeps all 0.011.
        assertEquals(0.003f, total(0.005f), 1e-6);
        assertEquals(0.0f, total(0.01f), 1e-6);
        assertEquals(0.011f, total(0.02f), 1e-6);
    }

    @Test
    public void revenueOfZeroOrLessChangesNoTotal() {
        bannerRevenue(0.004f);
        // Zero and a negative value are both skipped, so only the first 0.004 reaches any total,
        // including the 0.02 one.
        bannerRevenue(0.0f);
        bannerRevenue(-0.5f);
        assertEquals(0.004f, total(0.005f), 1e-6);
        assertEquals(0.004f, total(0.02f), 1e-6);
    }

    // a shown interstitial and a shown rewarded ad count toward today's ad thresholds, and
    // their paid events (0.001 each from the stand-ins) add to the revenue totals
    @Test
    public void shownInterstitialAndRewardedAdsAreCountedAndTheirRevenueTotalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.facebook.appevents.g_2.s(activity);
        com.facebook.applinks.b_2.m(activity);
        // The main looper is idled after setup so that posted work has run before the first ad is
        // asked for.
        ShadowLooper.idleMainLooper();
        com.facebook.appevents.g_2.z(activity, "I_QZ_PS", null, null);
        ShadowLooper.idleMainLooper();
        // Each show adds 0.001, and no sum here crosses 0.02, so that total reads 0.001 and then
        // 0.002.
        assertEquals(0.001f, total(0.02f), 1e-6);
        com.facebook.applinks.b_2.x(activity, "R_QZ_SK", null, null, null);
        ShadowLooper.idleMainLooper();
        assertEquals(0.002f, total(0.02f), 1e-6);

        // Ad counters live in a per-day file named with today's date in yy_MM_dd form. Locale.US
        // keeps the digits independent of the device locale.
        String today = "F_IAR_" + new SimpleDateFormat("yy_MM_dd", Locale.US).format(new Date());
        // the first interstitial of two; the first rewarded ad, reported; the second ad of any kind, reported
        assertEquals(1, PrefUtil.getValue(context, today, "K_IAR_IAR_INT_A", 0));
        // A reported counter holds -1. The interstitial counter, still short of its threshold,
        // holds the count so far, 1.
        assertEquals(-1, PrefUtil.getValue(context, today, "K_IAR_IAR_REW_A", 0));
        assertEquals(-1, PrefUtil.getValue(context, today, "K_IAR_IAR_IAR_A", 0));
    }
}
