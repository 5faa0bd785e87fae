/*
 * Handles clicks on MainActivity controls, chosen by mode. Mode 0 opens the rate prompt. Mode 1
 * and every other mode each log one fixed event name through m_2.a, passing the application
 * context and no extra data.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.MainActivity;
import com.facebook.appevents.m_2;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                boolean z = MainActivity.isActive;
                activity.showRatePrompt();
                return;
            }
            case 1: {
                boolean z2 = MainActivity.isActive;
                // Mode 1 logs its own event name.
                m_2.a(activity.getApplicationContext(), "ET_RD_TB", null);
                return;
            }
            default:
                boolean z3 = MainActivity.isActive;
                // Every mode other than 0 and 1 ends here and logs this second event name.
                m_2.a(activity.getApplicationContext(), "E_P_F_F_T", null);
        }
    }
}
