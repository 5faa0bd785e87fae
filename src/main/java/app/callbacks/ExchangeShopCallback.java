/*
 * Runs one of two actions on an ExchangeShopActivity when invoked, chosen by mode: mode 0 shows
 * the exchange success toast, and every other mode sets the activity's status bar to the white
 * colour resource.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ExchangeShopActivity;

import ads.Action;
import statusbar.StatusBarUtils;

public final class ExchangeShopCallback implements Action {
    public final int mode;

    public ExchangeShopCallback(ExchangeShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final ExchangeShopActivity activity;

    @Override
    public final void invoke() {
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = ExchangeShopActivity.FREE_OPTION_INDEX;
                activity.getClass();
                // The return ends mode 0 here, so it never falls into the default branch and never
                // recolours the status bar.
                Toast.makeText(activity, R.string.exchange_success, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                int i2 = ExchangeShopActivity.FREE_OPTION_INDEX;
                // The white colour is resolved from the activity's own resources, so the status
                // bar uses that resource's value.
                StatusBarUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.white), true);
        }
    }
}
