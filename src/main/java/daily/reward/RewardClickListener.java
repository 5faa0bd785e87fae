/*
 * Handles the reward screen's three buttons, choosing the action by the mode fixed at construction
 * and reading all state from the DailyRewardView holder.
 */
package daily.reward;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.session.a_2;
import android.view.View;

import androidx.lifecycle.z_2;

import app.callbacks.MultiCallback;
import app.misc.TaggedHandler;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.app.MainApplication;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;

import view.ApiCallback;

public final class RewardClickListener implements View.OnClickListener {
    public final int mode;
    public final DailyRewardView holder;

    public RewardClickListener(DailyRewardView holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        DailyRewardView m = this.holder;
        switch (mode) {
            case 0:
                // Removing this listener first stops a second tap from adding currentReward again.
                m.root.findViewById(R.id.button_layout_quiz_cont).setOnClickListener(null);
                Activity activity = m.activity;
                int curr = a_2.l(activity);
                // Passes the sum of a_2.l's value and currentReward to a_2.w; for example, 300
                // plus 120 gives 420.
                a_2.w(curr + m.currentReward, activity);
                DailyRewardView.animateReveal(m, m.activeIcon, new z_2(this, 12));
                return;
            case 1:
                m_2.a(m.activity, "D_R_P_R_B_C", null);
                b_2.a(MainApplication.instance, "R_QZ_D_RD");
                // A one-element array lets TaggedHandler and ApiCallback share and change the same
                // flag, which a plain local boolean could not do.
                boolean[] flag = {false};
                b_2.x(m.activity, "R_QZ_D_RD",
                        new TaggedHandler(flag, 10),
                        new ApiCallback(this, false, flag, 27),
                        new MultiCallback(this, 13));
                return;
            // Any mode other than 0 or 1 opens CoinShopActivity and records where the user entered
            // from.
            default:
                Intent i = new Intent(m.activity, CoinShopActivity.class);
                i.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
                m.activity.startActivity(i);
        }
    }
}
