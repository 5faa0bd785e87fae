/*
 * Static helpers over stored preferences and the device clock. Premium status compares the stored
 * last-purchase id with the three VIP product ids, the chat allowance is read as stored text, and
 * today's key is built from the calendar.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.dispatch3.BillingManager;
import app.storage2.PrefUtil;

/**
 * VIP (ad-free) status, the chat allowance record, today's key and text sharing.
 */
public final class AdUtil {

    private AdUtil() {
    }

    /**
     * Whether the user holds a VIP subscription: the last product bought (stored by billing) is one
     * of the VIP products.
     */
    public static boolean isPremium(Context context) {
        // The stored value is cast to String, so this key must only ever hold a string.
        String productId = (String) PrefUtil.getValue(context, "r_g_b_f", "k_l_p_i", "");
        // Only the last product id is compared, so a later non-VIP purchase makes this false.
        return BillingManager.vipYearProduct.productId.equals(productId)
                || BillingManager.vipMonthProduct.productId.equals(productId)
                || BillingManager.vipWeekProduct.productId.equals(productId);
    }

    /**
     * Today's chat allowance as "dayKey_daily_bonus" (empty before the first start sets it up).
     */
    public static String getChatLimitState(Context context) {
        return (String) PrefUtil.getValue(context, "fn_ct", "k_lr_tc", "");
    }

    /** Today's key, "yyyy/M/d" with a 1-based month. */
    public static String getTodayKey() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so a single-digit
        // month or day stays one digit. The key follows the device's default time zone.
        return calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Opens the system share sheet with the text. */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
