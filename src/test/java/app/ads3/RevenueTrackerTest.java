package app.ads3;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage2.PrefUtil;

/** Ad revenue totals (ADS-1): each money threshold sums revenue until it is crossed, then starts again. */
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
        return (Float) PrefUtil.getValue(context, "F_MN", "K_MN_" + threshold, 0.0f);
    }

    private void bannerRevenue(float value) {
        // as the quiz banner reports it
        RevenueTracker.getInstance(context).onRevenue("BAN", "AppLovin", "unit", "item", value, "USD", "exact", "B_QZ");
    }

    @Test
    public void totalsGrowUntilTheirThresholdIsCrossedAndThenRestart() {
        bannerRevenue(0.004f);
        assertEquals(0.004f, total(0.005f), 1e-6);
        bannerRevenue(0.004f);
        assertEquals(0.0f, total(0.005f), 1e-6);
        assertEquals(0.008f, total(0.01f), 1e-6);
        bannerRevenue(0.003f);
        assertEquals(0.003f, total(0.005f), 1e-6);
        assertEquals(0.0f, total(0.01f), 1e-6);
        assertEquals(0.011f, total(0.02f), 1e-6);
    }

    @Test
    public void revenueOfZeroOrLessChangesNoTotal() {
        bannerRevenue(0.004f);
        bannerRevenue(0.0f);
        bannerRevenue(-0.5f);
        assertEquals(0.004f, total(0.005f), 1e-6);
        assertEquals(0.004f, total(0.02f), 1e-6);
    }
}
