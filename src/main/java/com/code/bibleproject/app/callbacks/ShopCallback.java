/*
 * Reacts to a coin shop event by posting UI work to the main thread, with the work chosen by mode.
 */
package com.code.bibleproject.app.callbacks;

import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CoinShopActivity;

import ads.Action;

/**
 * Callbacks of the coin shop. Mode 0: the rewarded ad could not be shown, so the user is told
 * none is ready. Mode 1: a coin pack was bought, so the balance on screen is read again.
 */
public final class ShopCallback implements Action {

    public final CoinShopActivity activity;
    public final int mode;

    public ShopCallback(CoinShopActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void invoke() {
        CoinShopActivity shop = this.activity;
        // Any mode other than 0 counts as a purchase and refreshes the count. Both branches go
        // through runOnUiThread because toasts and view updates must run on the UI thread.
        if (mode == 0) {
            shop.runOnUiThread(() -> Toast.makeText(shop, R.string.str_no_ad, Toast.LENGTH_SHORT).show());
        } else {
            // the purchase result arrives on a billing thread
            shop.runOnUiThread(shop::refreshCoinCount);
        }
    }
}
