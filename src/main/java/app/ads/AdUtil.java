package app.ads;

import android.content.Context;

/**
 * VIP state under the name some screens import. The one VIP rule lives in app.util.AdUtil: the
 * user is VIP when the last product bought is one of the VIP products.
 */
public final class AdUtil {

    private AdUtil() {
    }

    public static boolean isVip(Context context) {
        return app.util.AdUtil.isPremium(context);
    }
}
