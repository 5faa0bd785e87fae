/*
 * On long-press, shows a short toast holding the hexadecimal form of a fixed int and consumes the
 * event.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.code.bibleproject.activity.SettingActivity;

/**
 * Shows a toast with a fixed hexadecimal value on long-press.
 */
public final class SettingLongClickListener implements View.OnLongClickListener {

    public final SettingActivity activity;

    public SettingLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        int index = SettingActivity.DEFAULT_VALUE;
        String token = Integer.toHexString(7999);
        Toast.makeText(activity, token, Toast.LENGTH_SHORT).show();
        // Returning true marks the long-press as handled, so no click is performed after it.
        return true;
    }
}
